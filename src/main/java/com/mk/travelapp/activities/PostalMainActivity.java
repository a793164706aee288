/*
 * Runs a six-step editor that builds one Realm Postal record with postalId 1, with a BottomBar
 * whose tab positions 0 to 5 stand for steps 1 to 6. Step 1 shows the FormatPostal fragment, and
 * steps 2 to 6 share one PictureSource fragment that is moved between steps with MoverAPaso. Tab
 * selection, the toolbar next and back buttons and the fragment callbacks all read and update the
 * shared fields actualStep and maxStep. The first fragment appears only once READ_EXTERNAL_STORAGE
 * is granted, and leaving through home, alerts, back or the last step asks for confirmation first.
 */
package com.mk.travelapp.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mk.travelapp.R;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.models.Postal;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

import io.realm.Realm;

import layout.FormatPostal;
import layout.PictureSource;

/**
 * Implements both fragment listeners so the fragments can report back; onFormatSelected does
 * nothing, while onPictureSelected unlocks and selects a step.
 */
public class PostalMainActivity extends AppCompatActivity  implements FormatPostal.OnFragmentInteractionListener, PictureSource.OnFragmentInteractionListener  {


    /**
     * Values stored as Postal.formatId by saveFormatSelectedAndContinue; hasSelectedFormat counts
     * any value other than -1 as chosen.
     */
    public final int POSTAL_FORMAT_FRAME = 0;
    public final int POSTAL_FORMAT_POSTAL = 1;
    public final String TAG = "MKTravelApp-POSTAL";

    private BottomBar mBottomBar;
    private Fragment currentFragment;
    private Realm realm;
    private Boolean VieneFragment = true;
    private ImageView toolbar_alerts;
    private ImageView toolbar_home;
    private ImageView toolbar_regresa_postal;
    private ImageView toolbar_siguiente_postal;
    private TextView toolbar_title_postal;
    /**
     * Resource id of the tab highlighted last time; -1 means none yet, so processTabSelected skips
     * recoloring a previous tab.
     */
    private int lastTabSelected;

    /**
     * These constants count from 0, like tab positions, whereas actualStep and maxStep count from
     * 1.
     */
    private final static int STEP_FORMAT_SELECTION = 0;
    private final static int STEP_PICTURE_SELECTION = 1;
    private final static int STEP_ADDRESSER = 2;
    private final static int STEP_SIGN = 3;
    private final static int STEP_PERSONALIZE = 4;
    private final static int STEP_SHARE = 5;


    /**
     * actualStep is the step on screen and maxStep the furthest step unlocked, both from 1 to 6,
     * so the tab for a step sits at position step - 1.
     */
    private int actualStep=1,maxStep=1;
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 0;
    /**
     * Result of the check in onCreate, which decides whether showStep0 runs at once or waits for
     * onRequestPermissionsResult.
     */
    private int mPermissionCheck=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        realm = Realm.getDefaultInstance();

        // Any draft with id 1 left from an earlier visit is deleted, so each visit starts empty;
        // Realm only allows the delete inside a write transaction.
        Postal oldPostal = realm.where(Postal.class).equalTo("postalId",1).findFirst();

        if(oldPostal!=null){
            realm.beginTransaction();
            Postal.deleteFromRealm(oldPostal);
            realm.commitTransaction();
        }
        setContentView(R.layout.activity_postal);
        lastTabSelected = -1;

        toolbar_title_postal = (TextView) findViewById(R.id.toolbar_title_postal);

        mBottomBar = (BottomBar) findViewById(R.id.bottomBar);
        // Every tab change goes through processTabSelected, which keeps actualStep, the title and
        // the toolbar buttons in line with the chosen tab.
        mBottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                processTabSelected( tabId);
            }
        });

        toolbar_home = (ImageView) findViewById(R.id.toolbar_home_postal);
        toolbar_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On yes it opens DefaultActivity and finishes this one; on no the dialog just
                // closes. The draft stays in Realm until the next onCreate or showStep0 deletes
                // it.
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                Intent i=new Intent(getBaseContext(),DefaultActivity.class);
                                startActivity(i);
                                finish();
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(PostalMainActivity.this);
                builder.setTitle(getResources().getString(R.string.postal_descartar_titulo));
                builder.setMessage(getResources().getString(R.string.postal_descartar_mensaje)).setPositiveButton(getResources().getString(R.string.postal_descartar_si), dialogClickListener)
                        .setNegativeButton(getResources().getString(R.string.postal_descartar_not), dialogClickListener).show();

            }
        });

        toolbar_alerts =  (ImageView) findViewById(R.id.toolbar_alerts_postal);
        toolbar_alerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same confirmation as the home button, but yes leads to NotificationMainActivity.
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                Intent intent = new Intent(getBaseContext(),NotificationMainActivity.class);
                                startActivity(intent);
                                finish();
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(PostalMainActivity.this);
                builder.setTitle(getResources().getString(R.string.postal_descartar_titulo));
                builder.setMessage(getResources().getString(R.string.postal_descartar_mensaje)).setPositiveButton(getResources().getString(R.string.postal_descartar_si), dialogClickListener)
                        .setNegativeButton(getResources().getString(R.string.postal_descartar_not), dialogClickListener).show();
            }
        });

        // Called here and again in onResume with the alerts icon, so the icon is handled again
        // whenever the activity returns to the foreground.
        ContentManager.NewMessages(toolbar_alerts);

        //--SIGUIENTE--
        toolbar_siguiente_postal = (ImageView) findViewById(R.id.toolbar_siguiente_postal);
        toolbar_siguiente_postal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Step 6 is the last one, so next there leaves for DefaultActivity after the same
                // confirmation instead of advancing.
                if(actualStep == 6){
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case DialogInterface.BUTTON_POSITIVE:
                                    Intent i=new Intent(getBaseContext(),DefaultActivity.class);
                                    startActivity(i);
                                    finish();
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                            }
                        }
                    };

                    AlertDialog.Builder builder = new AlertDialog.Builder(PostalMainActivity.this);
                    builder.setTitle(getResources().getString(R.string.postal_descartar_titulo));
                    builder.setMessage(getResources().getString(R.string.postal_descartar_mensaje)).setPositiveButton(getResources().getString(R.string.postal_descartar_si), dialogClickListener)
                            .setNegativeButton(getResources().getString(R.string.postal_descartar_not), dialogClickListener).show();


                }else {

                    //Si estoy en la ultima tab en la que me he quedado,
                    // puedo dar siguiente o seguir editando segun sea el caso.
                    if (actualStep == maxStep) {

                        // At the furthest unlocked step the fragment's own CallNext method for
                        // that step is asked to move on, so it can finish the step first. Step 1
                        // has no case, so next does nothing there. The casts need currentFragment
                        // to be a PictureSource.
                        switch (actualStep){
                            case 2:
                                ((PictureSource) currentFragment).CallNextPhoto();
                                break;
                            case 3:
                                ((PictureSource) currentFragment).CallNextDirigida();
                                break;
                            case 4:
                                ((PictureSource) currentFragment).CallNextFirma();
                                break;
                            case 5:
                                ((PictureSource) currentFragment).CallNextStickers();
                                break;
                        }

                    } else if ((actualStep > 1) && (actualStep < 6)) {
                        ((PictureSource) currentFragment).MoverAPaso(actualStep + 1);
                        // Behind maxStep the move needs no fragment check. For example, actualStep
                        // 3 with maxStep 5 calls MoverAPaso(4) and then onPictureSelected(4),
                        // which sets actualStep to 4 and selects tab position 3.
                        onPictureSelected(actualStep + 1);

                    }
                }
            }
        });

        //--REGRESA--

        toolbar_regresa_postal = (ImageView) findViewById(R.id.toolbar_regresa_postal);
        toolbar_regresa_postal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Step 2 is the first PictureSource step, so going back from it rebuilds the
                // format step after confirmation; showStep0 also deletes the draft.
                if(actualStep == 2){
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case DialogInterface.BUTTON_POSITIVE:
                                    showStep0();
                                    actualStep=1;
                                    maxStep=1;
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                            }
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(PostalMainActivity.this);
                    builder.setTitle(getResources().getString(R.string.postal_descartar_titulo));
                    builder.setMessage(getResources().getString(R.string.postal_descartar_mensaje)).setPositiveButton(getResources().getString(R.string.postal_descartar_si), dialogClickListener)
                            .setNegativeButton(getResources().getString(R.string.postal_descartar_not), dialogClickListener).show();
                }else{
                    // For example, actualStep 4 calls MoverAPaso(3) and onPictureSelected(3),
                    // which reselects tab position 2.
                    if(actualStep>2){
                        ((PictureSource)currentFragment).MoverAPaso(actualStep-1);
                        onPictureSelected(actualStep-1);
                    }else{
                        // At step 1 DefaultActivity is opened without finish, so this activity
                        // stays on the back stack.
                        Intent i=new Intent(getBaseContext(),DefaultActivity.class);
                        startActivity(i);
                    }
                }
            }
        });

        // If the user denies the request, onRequestPermissionsResult does not call showStep0, so
        // no fragment is placed in the container.
        if (mPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            // The result arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        }else{
            showStep0();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        ContentManager.NewMessages( toolbar_alerts);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with getDefaultInstance in onCreate; showStep0 opens and closes its own reference
        // to the same instance. The draft steps use it until here.
        realm.close();
    }

    /**
     * Locks the orientation on each start: landscape when MainActivity.isXLargeScreen returns
     * true, portrait otherwise.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (MainActivity.isXLargeScreen(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 0 is the storage request made at the end of onCreate.
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    //Si se dieron los permisos vamos a mostrar la primera pantalla

                    showStep0();

                }
                return;
            }

            // For request code 1 the first result picks the PictureSource setup: granted calls
            // InicializaCamara, while denied or cancelled (empty arrays) calls InicializaGaleria.
            // currentFragment must be a PictureSource here.
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    ((PictureSource)currentFragment).InicializaCamara();

                } else {

                    ((PictureSource)currentFragment).InicializaGaleria();

                }
        }
    }

    /**
     * Maps the tab id to a step and title, moves the fragment, enables or disables the toolbar
     * arrows and swaps the tab highlight colours.
     */
    private void processTabSelected(@IdRes int tabId) {
        if(tabId == R.id.tab_format){

            // Going back to the format tab discards the postal after confirmation.
            if(actualStep != 1){
                // The dialog does not block, so the rest of this method runs at once with the old
                // actualStep. Yes resets to step 1; no reselects the previous tab, for example
                // actualStep 3 selects position 2.
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                showStep0();
                                actualStep = 1;
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                mBottomBar.selectTabAtPosition(actualStep-1);
                                break;


                        }
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.postal_descartar_titulo));
                builder.setMessage(getResources().getString(R.string.postal_descartar_mensaje)).setPositiveButton(getResources().getString(R.string.postal_descartar_si), dialogClickListener)
                        .setNegativeButton(getResources().getString(R.string.postal_descartar_not), dialogClickListener).show();

           }

        }


        // Each later tab sets its own 1-based step and title; since the tab ids differ, at most
        // one of these blocks runs.
        if (tabId == R.id.tab_source ){
            actualStep=2;
            toolbar_title_postal.setText(getResources().getString(R.string.postal_titulo2));
        }


        if (tabId == R.id.tab_to ){
            actualStep=3;
            toolbar_title_postal.setText(getResources().getString(R.string.postal_titulo3));
        }

        if (tabId == R.id.tab_sign ){
            actualStep=4;
            toolbar_title_postal.setText(getResources().getString(R.string.postal_titulo4));
        }

        if (tabId == R.id.tab_personalize ){
            actualStep=5;
            toolbar_title_postal.setText(getResources().getString(R.string.postal_titulo5));
        }

        if (tabId == R.id.tab_share ){
            actualStep=6;
            toolbar_title_postal.setText(getResources().getString(R.string.postal_titulo6));
        }

        // Only steps 2 to 6 use PictureSource, which is the type this cast needs.
        if (actualStep > 1) {

            ((PictureSource) currentFragment).MoverAPaso(actualStep);
        }


        // Next is disabled on step 1 or when the tab is past maxStep, except on step 6. For
        // example, actualStep 3 with maxStep 2 disables it, and actualStep 6 with maxStep 5
        // enables it.
        if ((actualStep == 1) || (actualStep > maxStep && actualStep != 6)) {

            if(toolbar_siguiente_postal!=null)
                toolbar_siguiente_postal.setEnabled(false);

        } else {

            if(toolbar_siguiente_postal!=null)
                toolbar_siguiente_postal.setEnabled(true);
        }

        // Back is disabled only on step 1 or below.
        if (actualStep <= 1) {
            if(toolbar_regresa_postal!=null)
                toolbar_regresa_postal.setEnabled(false);

        } else {
            if(toolbar_regresa_postal!=null)
                toolbar_regresa_postal.setEnabled(true);
        }


        // The selected tab turns white and the previously selected one goes back to mkPink;
        // lastTabSelected is then updated for the next call.
        View selectedTab = findViewById(tabId);
        selectedTab.setBackgroundColor(selectedTab.getResources().getColor(R.color.white));


        if (lastTabSelected != -1) {
            View lastSelectedTab = this.findViewById(lastTabSelected);
            lastSelectedTab.setBackgroundColor(lastSelectedTab.getResources().getColor(R.color.mkPink));
        }

        lastTabSelected = tabId;
    }

    /**
     * Moves to a tab position only if validateCurrentStep passes for the tab currently shown.
     * Position 0 rebuilds the format step, position 1 installs PictureSource, and positions 2 to 5
     * move the fragment.
     */
    private void setTabItemSelected(int itemIndex) {

        //Obtenemos el menu actual y validamos...

        boolean canMovetoNextStep = validateCurrentStep();

        if(canMovetoNextStep) {
            switch (itemIndex) {
                case 0:
                    showStep0();
                    break;
                case 1:
                    showStep1();
                    break;
                // Cases 2 to 4 have no break, so control runs on into the later cases. For
                // example, itemIndex 3 calls MoverAPaso(4), then MoverAPaso(5), then
                // MoverAPaso(6).
                case 2:
                    ((PictureSource) currentFragment).MoverAPaso(3);
                case 3:
                    ((PictureSource) currentFragment).MoverAPaso(4);
                case 4:
                    ((PictureSource) currentFragment).MoverAPaso(5);
                case 5:
                    ((PictureSource) currentFragment).MoverAPaso(6);
                    break;
            }
            // Positions above 5 have no tab, so they go to goHome, whose body is empty.
            if(itemIndex <=5){
                mBottomBar.selectTabAtPosition(itemIndex);
            }
            else{
                goHome();
            }
        }
    }



    /**
     * Deletes the draft and installs a fresh FormatPostal fragment, returning the editor to step
     * 1. It is reached from the permission paths and from the discard dialogs.
     */
    private void showStep0(){
        realm = Realm.getDefaultInstance();
        Postal oldPostal = realm.where(Postal.class).equalTo("postalId",1).findFirst();

        if(oldPostal!=null){
            realm.beginTransaction();
            Postal.deleteFromRealm(oldPostal);
            realm.commitTransaction();
        }
        realm.close();

        // Only the format tab stays enabled; later tabs are unlocked again by showStep1 and
        // onPictureSelected.
        actualStep=1;
        maxStep=1;
        //Activamos el paso 1
        mBottomBar.getTabAtPosition(0).setEnabled(true);
        mBottomBar.getTabAtPosition(1).setEnabled(false);
        mBottomBar.getTabAtPosition(2).setEnabled(false);
        mBottomBar.getTabAtPosition(3).setEnabled(false);
        mBottomBar.getTabAtPosition(4).setEnabled(false);
        mBottomBar.getTabAtPosition(5).setEnabled(false);

        toolbar_title_postal.setText(getResources().getString(R.string.postal_titulo1));

        // Create new fragment and transaction
        Fragment newFragment = FormatPostal.newInstance("","");
        // Before any fragment exists the FrameLayout's id is used; after that, the current
        // fragment's id, which is the id of the container it was added to, so the replacement goes
        // into the same place.
        int containerViewId = 0;
        if (currentFragment == null){
            FrameLayout frame = (FrameLayout) findViewById(R.id.postalContentContainer);
            containerViewId = frame.getId();
        } else {
            containerViewId = currentFragment.getId();
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.replace(containerViewId, newFragment, "FORMAT");
        // commitAllowingStateLoss lets the switch happen even after the activity state has been
        // saved, for example when a dialog answer arrives late, at the cost of the transaction
        // possibly being lost on restore.
        fragmentTransaction.commitAllowingStateLoss();

        // currentFragment points to the new instance at once, even though the commit runs
        // asynchronously.
        currentFragment = newFragment;
    }

    /**
     * Installs the PictureSource fragment for step 2 and unlocks its tab. The caller,
     * setTabItemSelected, then selects that tab.
     */
    private void showStep1(){

        // Create new fragment and transaction
        Fragment newFragment = PictureSource.newInstance("","");
        int containerViewId = 0;
        if (currentFragment == null){
            FrameLayout frame = (FrameLayout) findViewById(R.id.postalContentContainer);
            containerViewId = frame.getId();
        } else {
            containerViewId = currentFragment.getId();
        }

        actualStep = 2;
        maxStep = 2;

        mBottomBar.getTabAtPosition(1).setEnabled(true);


        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.replace(containerViewId, newFragment, "PICTURE");
        fragmentTransaction.commitAllowingStateLoss();

        currentFragment = newFragment;
    }
//Listener from format selection
    @Override
    public void onFormatSelected(int formatId) { //0 = frame, 1 = postal

    }

    /**
     * step is 1-based (1 to 6), so its tab is at position step − 1. It unlocks that tab
     * and makes it current.
     */
    @Override
    public void onPictureSelected(int step) {

        // The previous actualStep is dropped; the tab for this step is enabled before maxStep is
        // recomputed so that the count includes it.
        actualStep = step;

        mBottomBar.getTabAtPosition(step-1).setEnabled(true);

        // maxStep becomes one more than the highest enabled tab position, because each later true
        // check overwrites it. For example, with positions 0 to 3 enabled it ends at 4.
        if(mBottomBar.getTabAtPosition(0).isEnabled()){
            maxStep = 1;
        }
        if(mBottomBar.getTabAtPosition(1).isEnabled()){
            maxStep = 2;
        }

        if(mBottomBar.getTabAtPosition(2).isEnabled()){
            maxStep = 3;
        }

        if(mBottomBar.getTabAtPosition(3).isEnabled()){
            maxStep = 4;
        }

        if(mBottomBar.getTabAtPosition(4).isEnabled()){
            maxStep = 5;
        }

        if(mBottomBar.getTabAtPosition(5).isEnabled()){
            maxStep = 6;
        }

        mBottomBar.selectTabAtPosition(step-1);

    }

    private void goHome(){
    }

    /**
     * The View argument is not used; the frame format is saved first, because changeToNextStep
     * checks the saved formatId before moving on.
     */
    public void onFormatFrameSelected(View view) {
        int formatSelected = POSTAL_FORMAT_FRAME;
        saveFormatSelectedAndContinue(formatSelected);
        changeToNextStep();
    }

    /**
     * Same as onFormatFrameSelected, but stores POSTAL_FORMAT_POSTAL.
     */
    public void onFormatPostalSelected(View view) {
        int formatSelected = POSTAL_FORMAT_POSTAL;
        saveFormatSelectedAndContinue(formatSelected);
        changeToNextStep();
    }

    /**
     * Creates the id 1 draft if it is missing and stores the format, all inside one write
     * transaction on the realm field.
     */
    private void saveFormatSelectedAndContinue(int formatSelected){
        realm.beginTransaction();
        Postal postal = realm.where(Postal.class).equalTo("postalId",1).findFirst();
        if (postal == null) {
            postal = realm.createObject(Postal.class);
            postal.setPostalId(1);
            // An empty source path makes hasSelectedPicture return false until a picture path is
            // stored.
            postal.setSourcePath("");
        }

        postal.setFormatId(formatSelected);
        realm.commitTransaction();
    }

    private void changeToNextStep(){

        // For example, from the format tab at position 0 it asks for position 1, which validates
        // the format and calls showStep1.
        Integer nextStep = mBottomBar.getCurrentTabPosition() + 1;
        setTabItemSelected(nextStep);
    }

    /**
     * Only the format and source tabs can pass; from any other tab setTabItemSelected does
     * nothing.
     */
    private boolean validateCurrentStep(){
        boolean result = false;

        Integer tabId = mBottomBar.getCurrentTabId();

        switch (tabId){
            case R.id.tab_format:
                result = hasSelectedFormat();
                break;
            case R.id.tab_source:
                result = hasSelectedPicture();
                break;
            default:
                result = false;
                break;
        }

        return result;
    }

    private boolean hasSelectedFormat(){
        Postal postal = realm.where(Postal.class).equalTo("postalId",1).findFirst();
        // A missing draft or a formatId of -1 both mean no format has been chosen.
        return (postal != null && postal.getFormatId() != -1);
    }

    private boolean hasSelectedPicture(){
        Postal postal = realm.where(Postal.class).equalTo("postalId",1).findFirst();

        // Requires the draft with id 1 to exist; a null or empty source path counts as no picture.
        return (postal.getSourcePath() != null && !postal.getSourcePath().equals(""));
    }

    /**
     * Calls the superclass onBackPressed so the confirmation in this class's override is skipped,
     * then finishes.
     */
    public void Salir(){
        super.onBackPressed();
        finish();
    }


    /**
     * Every back press asks for confirmation; only yes leaves through Salir, while no just closes
     * the dialog.
     */
    @Override
    public void onBackPressed ()
    {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:

                        Salir();
                        break;

                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.postal_descartar_titulo));
        builder.setMessage(getResources().getString(R.string.postal_descartar_mensaje)).setPositiveButton(getResources().getString(R.string.postal_descartar_si), dialogClickListener)
                .setNegativeButton(getResources().getString(R.string.postal_descartar_not), dialogClickListener).show();

    }

    /**
     * The toolbar home arrow goes through onBackPressed, so it shows the same confirmation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

 }
