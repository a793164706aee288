/*
 * Shows a travel program as a horizontal strip of dates, the activities for the selected date, a
 * weather panel and a slide-in dress-code panel, all read from the default Realm. The path is
 * onCreateView, then initViews, then a runnable posted on the calendar strip, then copyDatabase
 * and showDestinations. showDestinations builds one date entry per run of equal dates and picks
 * the starting date, either from the fragment arguments or from the first date. Tapping a date
 * goes through setFirstItemSeleted, and the row callbacks from ShiftListAdapter reach onItemClick.
 * The fields selectDate, dateSelected and idDestino are shared: the calendar adapter uses
 * selectDate to highlight a cell, and SetIconoClima uses the other two as its weather lookup keys.
 */
package com.mk.travelapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mk.travelapp.R;
import com.mk.travelapp.activities.MainActivity;
import com.mk.travelapp.activities.ProfileActivity;
import com.mk.travelapp.activities.RecommendationActivity;
import com.mk.travelapp.adapter.ShiftListAdapter;
import com.mk.travelapp.customviews.HorizontalListView;
import com.mk.travelapp.listener.IItemTwoClickListener;
import com.mk.travelapp.models.Activity;
import com.mk.travelapp.models.ConfigInfo;
import com.mk.travelapp.models.DressCode;
import com.mk.travelapp.models.Recommendation;
import com.mk.travelapp.models.Session;
import com.mk.travelapp.models.Wheater;
import com.mk.travelapp.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ProgramFragmentNew extends Fragment implements IItemTwoClickListener {

    private Realm realm;
    private HorizontalListView gallery_view;
    private RecyclerView rl_shiftlist;
    private TextView tv_det_titulo_vestimenta, tv_desc_vestimenta_dama, tv_desc_vestimenta_footer, tv_desc_vestimenta_cab, tv_desc_vestimenta_zap;
    private TextView tv_title_vestimenta_dama, tv_title_vestimenta_cab, tv_title_vestimenta_zap;
    private ImageView btn_close_vestimenta;
    private LinearLayout ll_calenderview;
    private LinearLayout rl_det_codigo_vestimenta;
    /**
     * One Activity per run of equal dates, holding only its date, day and destination id.
     * selectDate and the strip's click positions index into this list.
     */
    private ArrayList<Activity> mDateList = null;
    /**
     * Bare Activity objects that carry only an activity id, one for each stored activity that has
     * at least one Recommendation. The list is passed to every ShiftListAdapter built here.
     */
    private ArrayList<Activity> mRecommendationList = null;
    RealmResults<Activity> mrealmResults;

    private ShiftListAdapter mShiftLstAdapter;
    private HorziontalCalenderDateAdapter mCalenderAdapter;
    /**
     * 19% of the screen height in pixels; for example, a 2000 px screen gives 380.
     */
    private int screenheight;
    int calenderLayoutHeight;
    int calenderLayoutWidth;
    /**
     * Index into mDateList of the highlighted calendar cell. HorziontalCalenderDateAdapter.getView
     * compares each position against it.
     */
    private int selectDate;
    private LinearLayout pnlClima;
    private TextView imgIconoClima, txtClimaActual, txtClimaMaxMin;

    /**
     * The date of the last entry added to mDateList. showDestinations compares each activity
     * against it, so only neighbouring duplicates are merged.
     */
    private String lastSaveDate = "";
    /**
     * The date and destination id of the current selection. SetIconoClima uses both as the keys of
     * its Wheater query, so they must be set before it runs.
     */
    String dateSelected = "";
    int idDestino = 0;
    private Boolean isRecommendationEnable = false;

    public ProgramFragmentNew() {
        // Required empty public constructor
    }

    @SuppressWarnings("unused")
    public static ProgramFragment newInstance(String param1, String param2) {

        return new ProgramFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate: landscape on extra-large screens and
        // portrait otherwise.
        screenheight = (int) (Utils.getScreenHeight(getActivity()) * .19);
        if (MainActivity.isXLargeScreen(getActivity())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_program, container, false);
        initViews(view);
        return view;
    }


    /**
     * Binds every view, starts the dress-code panel hidden and defers loading the data until the
     * calendar strip has a measured size.
     */
    private void initViews(View view) {
        gallery_view = (HorizontalListView) view.findViewById(R.id.gallery_view);

        rl_shiftlist = (RecyclerView) view.findViewById(R.id.rl_shiftlist);
        LinearLayoutManager lLayout = new LinearLayoutManager(getActivity());
        rl_shiftlist.setLayoutManager(lLayout);
        rl_shiftlist.setHasFixedSize(true);
        btn_close_vestimenta = (ImageView) view.findViewById(R.id.btn_close_vestimenta);
        // This listener reads rl_det_codigo_vestimenta only when clicked, so the field can be
        // assigned after it a few lines below.
        btn_close_vestimenta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.slideToRight(rl_det_codigo_vestimenta, 500);
            }
        });
        rl_det_codigo_vestimenta = (LinearLayout) view.findViewById(R.id.rl_det_codigo_vestimenta);
        // Puts the dress-code panel into its slid-to-right state at start. onItemClick later
        // slides it back in with slideFromRight.
        Utils.slideToRight(rl_det_codigo_vestimenta, 0);

        ll_calenderview = (LinearLayout) view.findViewById(R.id.ll_calenderview);

        // The position i maps directly onto mDateList, because the calendar adapter's count is the
        // size of that list.
        gallery_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                setFirstItemSeleted(i);
            }
        });


        // Posting defers the work until the strip has gone through layout, so getHeight and
        // getWidth return real sizes. The adapter needs them to size each date cell. Any exception
        // thrown while loading, including one from an empty activity table, is caught and printed
        // here.
        ll_calenderview.post(new Runnable() {
            @Override
            public void run() {
                try {
                    calenderLayoutHeight = ll_calenderview.getHeight();
                    calenderLayoutWidth = ll_calenderview.getWidth();
                    copyDatabase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tv_det_titulo_vestimenta = (TextView) view.findViewById(R.id.tv_det_titulo_vestimenta);
        tv_desc_vestimenta_dama = (TextView) view.findViewById(R.id.tv_desc_vestimenta_dama);
        tv_desc_vestimenta_cab = (TextView) view.findViewById(R.id.tv_desc_vestimenta_cab);
        tv_desc_vestimenta_zap = (TextView) view.findViewById(R.id.tv_desc_vestimenta_zap);
        tv_desc_vestimenta_footer = (TextView) view.findViewById(R.id.tv_desc_vestimenta_footer);
        tv_title_vestimenta_zap = (TextView) view.findViewById(R.id.tv_title_vestimenta_zap);
        tv_title_vestimenta_dama = (TextView) view.findViewById(R.id.tv_title_vestimenta_dama);
        tv_title_vestimenta_cab = (TextView) view.findViewById(R.id.tv_title_vestimenta_cab);

        pnlClima = (LinearLayout) view.findViewById(R.id.pnlClima);
        imgIconoClima = (TextView) view.findViewById(R.id.imgIconoClima);
        txtClimaActual = (TextView) view.findViewById(R.id.txtClimaActual);
        txtClimaMaxMin = (TextView) view.findViewById(R.id.txtClimaMaxMin);
    }

    private void copyDatabase() {
        showDestinations();
    }


    /**
     * Switches the selection to date index i. It updates the shared keys, asks the strip to redraw
     * its highlight, swaps in a new ShiftListAdapter over the activities on that date, and
     * refreshes the weather panel before closing its own Realm instance.
     */
    private void setFirstItemSeleted(int i) {
        Realm realm = Realm.getDefaultInstance();
        selectDate = i;
        dateSelected = mDateList.get(i).getDateActivity();
        idDestino = mDateList.get(i).getDestinationId();
        mCalenderAdapter.notifyDataSetChanged();
        RealmResults<Activity> mSelectedDate = realm.where(Activity.class).equalTo("dateActivity", mDateList.get(i).getDateActivity()).findAll();
        mShiftLstAdapter = new ShiftListAdapter(getActivity(), mSelectedDate, mRecommendationList, this);
        rl_shiftlist.setAdapter(mShiftLstAdapter);
        //Search Wheatear
        SetIconoClima(realm);
        realm.close();
    }

    /**
     * Builds the date strip and the recommendation id list from all stored activities, then
     * chooses the starting date and shows its activities and weather. The Realm instance opened
     * here is closed at the end.
     */
    private void showDestinations() {
        Realm realm = Realm.getDefaultInstance();
        mrealmResults = realm.where(Activity.class).findAll();
        int total = mrealmResults.size();
        mDateList = new ArrayList<>();
        mRecommendationList = new ArrayList<>();

        // A new entry is added whenever an activity's date differs from lastSaveDate, compared
        // case-insensitively. Dates A, A, B, A therefore give three cells: A, B, A. This merges
        // days only when activities are stored grouped by date.
        for (int i = 0; i < mrealmResults.size(); i++) {
            Activity activity = new Activity();
            if (!lastSaveDate.equalsIgnoreCase(mrealmResults.get(i).getDateActivity())) {
                activity.setDateActivity(mrealmResults.get(i).getDateActivity());
                activity.setDay(mrealmResults.get(i).getDay());
                activity.setDestinationId(mrealmResults.get(i).getDestinationId());
                lastSaveDate = mrealmResults.get(i).getDateActivity();
                mDateList.add(activity);
            }
        }

        // Runs one Recommendation query per activity. An id goes into the list only when that
        // query finds at least one row.
        for (int i = 0; i < mrealmResults.size(); i++) {
            RealmResults<Recommendation> mRecommendation = realm.where(Recommendation.class).equalTo("activityId", mrealmResults.get(i).getActivityid()).findAll();
            Activity act = new Activity();
            if (mRecommendation.size() > 0) {
                act.setActivityid(mrealmResults.get(i).getActivityid());
                mRecommendationList.add(act);
            }
        }
        mCalenderAdapter = new HorziontalCalenderDateAdapter(getActivity(), mDateList, calenderLayoutHeight, calenderLayoutWidth);
        gallery_view.setAdapter(mCalenderAdapter);

        //Validate the first activity contain recommendation.
        RealmResults<Recommendation> mRecommendation = realm.where(Recommendation.class).equalTo("activityId", mrealmResults.get(0).getActivityid()).findAll();
        // Records whether the first stored activity has any recommendation. This lookup uses index
        // 0, so it expects at least one activity to exist.
        if (mRecommendation.size() > 0) {
            isRecommendationEnable = true;
        } else {
            isRecommendationEnable = false;
        }

        // Stays true unless an argument leads to an existing activity. In that case the branches
        // below have already set the list and selection, and the default first-date setup is
        // skipped.
        boolean invokevalue = true;

        Bundle args = getArguments();
        if (args != null) {

            int destinationID = args.getInt("destinationId", -1);

            // A destinationId argument takes priority. When it is present, the recommendationId
            // argument is never read, even if no activity matches that destination.
            if (destinationID != -1) {
                Activity mActivity = realm.where(Activity.class).equalTo("destinationId", destinationID).findFirst();
                if (mActivity != null) {
                    // Selects the cell whose date equals the matched activity's date. If the same
                    // date appears in more than one cell, the last match wins.
                    for (int i = 0; i < mDateList.size(); i++) {
                        if (mDateList.get(i).getDateActivity().compareTo(mActivity.getDateActivity()) == 0) {
                            selectDate = i;
                        }
                    }
                    dateSelected = mActivity.getDateActivity();
                    idDestino = mActivity.getDestinationId();
                    RealmResults<Activity> mSelectedDate = realm.where(Activity.class).equalTo("dateActivity", mActivity.getDateActivity()).findAll();
                    mShiftLstAdapter = new ShiftListAdapter(getActivity(), mSelectedDate, mRecommendationList, this);
                    rl_shiftlist.setAdapter(mShiftLstAdapter);

                    invokevalue = false;
                }
            } else {

                // Without a destinationId, a recommendationId is resolved through the
                // recommendation's destination id to the first activity with that destination. The
                // same selection steps then run as in the branch above.
                int destinationrecoID = args.getInt("recommendationId", -1);
                if (destinationrecoID != -1) {
                    Recommendation recomendation = realm.where(Recommendation.class).equalTo("id", destinationrecoID).findFirst();
                    if (recomendation != null) {
                        Activity mActivity = realm.where(Activity.class).equalTo("destinationId", recomendation.getDestinationId()).findFirst();
                        if (mActivity != null) {
                            for (int i = 0; i < mDateList.size(); i++) {
                                if (mDateList.get(i).getDateActivity().compareTo(mActivity.getDateActivity()) == 0) {
                                    selectDate = i;
                                }
                            }

                            dateSelected = mActivity.getDateActivity();
                            idDestino = mActivity.getDestinationId();
                            RealmResults<Activity> mSelectedDate = realm.where(Activity.class).equalTo("dateActivity", mActivity.getDateActivity()).findAll();
                            mShiftLstAdapter = new ShiftListAdapter(getActivity(), mSelectedDate, mRecommendationList, this);
                            rl_shiftlist.setAdapter(mShiftLstAdapter);

                            invokevalue = false;
                        }
                    }
                }
            }


        }

        // The fallback shows the first date. selectDate keeps its field value, which is 0 on a
        // fresh fragment, so the first cell is highlighted.
        if (invokevalue) {
            dateSelected = mDateList.get(0).getDateActivity();
            idDestino = mDateList.get(0).getDestinationId();
            RealmResults<Activity> mSelectedDate = realm.where(Activity.class).equalTo("dateActivity", mDateList.get(0).getDateActivity()).findAll();
            mShiftLstAdapter = new ShiftListAdapter(getActivity(), mSelectedDate, mRecommendationList, this);
            rl_shiftlist.setAdapter(mShiftLstAdapter);
        }

        SetIconoClima(realm);
        realm.close();
    }

    // Rounds to one decimal place
    private double round(double value) {
        // Scales by 10, rounds and scales back. For example, 23.456 becomes 234.56, which rounds
        // to 235 and gives 23.5. Math.round rounds halves upward, so -2.25 becomes -22.5, then
        // -22, then -2.2.
        double roundOff = Math.pow(10, 1);
        return (double) Math.round(value * roundOff) / roundOff;
    }

    /**
     * Shows or hides the weather panel for the current dateSelected and idDestino, using the Realm
     * passed in by the caller. That Realm must still be open.
     */
    private void SetIconoClima(Realm realm) {
        //Search Wheatear
        Wheater weatM = realm.where(Wheater.class)
                .equalTo("dateProgram", dateSelected)
                .equalTo("idDestination", idDestino)
                .findFirst();

        // If no weather row matches the selected date and destination, the whole panel is hidden,
        // both values and icon.
        if (weatM == null) {
            pnlClima.setVisibility(View.GONE);
        } else {
            pnlClima.setVisibility(View.VISIBLE);

            // The stored strings are parsed as float and widened to double, and round() then trims
            // the display to one decimal. A value that is not numeric throws
            // NumberFormatException.
            double temperatura = Float.parseFloat(weatM.getTemp());
            txtClimaActual.setText(round(temperatura) + "°C");
            double temp_min = Float.parseFloat(weatM.getMin());
            double temp_max = Float.parseFloat(weatM.getMax());
            txtClimaMaxMin.setText(round(temp_min) + " °C/" + round(temp_max) + "°C");

            // The icon TextView gets this font so that the string resources set below are drawn as
            // glyphs from the weather icon font.
            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/WeatherIcons-Regular.ttf");
            imgIconoClima.setTypeface(custom_font);

            // The mode string is turned into an index, and the index picks the string resource
            // with the matching name. A mode not listed leaves the index at -1, so no case runs
            // and the icon keeps its previous text.
            int tipo = -1;
            switch (weatM.getMode()) {
                case "01d":
                    tipo = 0;
                    break;
                case "02d":
                    tipo = 1;
                    break;
                case "03d":
                    tipo = 2;
                    break;
                case "04d":
                    tipo = 3;
                    break;
                case "09d":
                    tipo = 4;
                    break;
                case "10d":
                    tipo = 5;
                    break;
                case "11d":
                    tipo = 6;
                    break;
                case "13d":
                    tipo = 7;
                    break;
                case "50d":
                    tipo = 8;
                    break;
            }
            switch (tipo) {
                case 0:
                    imgIconoClima.setText(getResources().getString(R.string.a01d));
                    break;
                case 1:
                    imgIconoClima.setText(getResources().getString(R.string.a02d));
                    break;
                case 2:
                    imgIconoClima.setText(getResources().getString(R.string.a03d));
                    break;
                case 3:
                    imgIconoClima.setText(getResources().getString(R.string.a04d));
                    break;
                case 4:
                    imgIconoClima.setText(getResources().getString(R.string.a09d));
                    break;
                case 5:
                    imgIconoClima.setText(getResources().getString(R.string.a10d));
                    break;
                case 6:
                    imgIconoClima.setText(getResources().getString(R.string.a11d));
                    break;
                case 7:
                    imgIconoClima.setText(getResources().getString(R.string.a13d));
                    break;
                case 8:
                    imgIconoClima.setText(getResources().getString(R.string.a50d));
                    break;
            }
        }
    }

    /**
     * Handles the two buttons on a shift row. With selectedBtn 1, itemID is an activity id. With
     * selectedBtn 2, it is a DressCode id. Other values do nothing. Each branch opens and closes
     * its own Realm instance.
     */
    @Override
    public void onItemClick(int itemID, int selectedBtn) {

        if (selectedBtn == 1) {
            Realm shiftRealm = Realm.getDefaultInstance();
            Activity item = shiftRealm.where(Activity.class).equalTo("activityid", itemID).findFirst();

            boolean hasLink = false;
            boolean specialAlert = false;
            int destinationId = 0;

            // A missing activity leaves every flag false, so button 1 then starts nothing.
            if (item != null) {
                hasLink = item.getHasLink();
                specialAlert = item.getSpecialAlert() == 1;
                destinationId = item.getDestinationId();
            }

            // A special alert takes priority over a link. It opens ProfileActivity with the user
            // id from the Session row whose id is 1 and the profile URL from the first ConfigInfo.
            // Either extra is an empty string when its row is missing.
            if (specialAlert) {
                Intent iRecommendation = new Intent(getActivity(), ProfileActivity.class);
                if (shiftRealm != null) {
                    Session mSession = shiftRealm.where(Session.class).equalTo("id", 1).findFirst();
                    String sessionID = "";
                    if (mSession != null) {
                        sessionID = mSession.getUserId();
                    }

                    ConfigInfo mConfigInfo = shiftRealm.where(ConfigInfo.class).findFirst();
                    String urlString = "";
                    if (mConfigInfo != null) {
                        urlString = mConfigInfo.getUrlPerfil();
                    }

                    iRecommendation.putExtra("sessionid", sessionID);
                    iRecommendation.putExtra("url", urlString);
                }
                startActivity(iRecommendation);
            } else if (hasLink) {
                Intent iRecommendation = new Intent(getActivity(), RecommendationActivity.class);
                iRecommendation.putExtra("destinationId", destinationId);
                startActivity(iRecommendation);
            }
            shiftRealm.close();
        }

        if (selectedBtn == 2) { //query the vestimenta item
            Realm shiftRealm = Realm.getDefaultInstance();
            DressCode mDressCode = shiftRealm.where(DressCode.class).equalTo("id", itemID).findFirst();
            if (mDressCode != null) {
                tv_det_titulo_vestimenta.setText(mDressCode.getName());
                // Each of the three descriptions is trimmed first. An empty one hides both its
                // title and its text, and a non-empty one shows both, so a panel reused for
                // another dress code does not keep stale sections.
                String strDama = mDressCode.getDescription().trim();
                if (strDama.isEmpty()) {
                    tv_desc_vestimenta_dama.setVisibility(View.GONE);
                    tv_title_vestimenta_dama.setVisibility(View.GONE);
                } else {
                    tv_desc_vestimenta_dama.setVisibility(View.VISIBLE);
                    tv_title_vestimenta_dama.setVisibility(View.VISIBLE);
                    tv_desc_vestimenta_dama.setText(strDama);
                }
                String strCab = mDressCode.getDescriptionCab().trim();
                if (strCab.isEmpty()) {
                    tv_desc_vestimenta_cab.setVisibility(View.GONE);
                    tv_title_vestimenta_cab.setVisibility(View.GONE);
                } else {
                    tv_desc_vestimenta_cab.setVisibility(View.VISIBLE);
                    tv_title_vestimenta_cab.setVisibility(View.VISIBLE);
                    tv_desc_vestimenta_cab.setText(strCab);
                }
                String strZap = mDressCode.getDescriptionZap().trim();
                if (strZap.isEmpty()) {
                    tv_desc_vestimenta_zap.setVisibility(View.GONE);
                    tv_title_vestimenta_zap.setVisibility(View.GONE);
                } else {
                    tv_desc_vestimenta_zap.setVisibility(View.VISIBLE);
                    tv_title_vestimenta_zap.setVisibility(View.VISIBLE);
                    tv_desc_vestimenta_zap.setText(strZap);
                }

                tv_desc_vestimenta_footer.setText(mDressCode.getDescriptionFooter());
                // The panel slides in only when the dress code exists. The close button slides it
                // back out.
                Utils.slideFromRight(rl_det_codigo_vestimenta, 500);
            }
            shiftRealm.close();
        }

    }


    /**
     * Feeds the date strip from mDateList. Each cell shows the weekday name and the day of month,
     * and the cell at the outer field selectDate gets the accent colours.
     */
    public class HorziontalCalenderDateAdapter extends BaseAdapter {
        private Context mContext = null;
        private ArrayList<Activity> queueDataList;
        private LayoutInflater mLayoutInflater = null;
        private int layoutHeight;
        private int layoutWidth;

        public HorziontalCalenderDateAdapter(android.app.Activity context, ArrayList<Activity> quelist,
                                             int height, int width) {
            this.mContext = context;
            this.queueDataList = quelist;
            mLayoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            this.layoutHeight = height;
            // The strip width is split into seven cells, so seven dates fill the visible strip.
            // For example, 1050 px gives 150 px cells.
            this.layoutWidth = width / 7;
        }

        @Override
        public int getCount() {
            return queueDataList.size();
        }

        @Override
        public Object getItem(int position) {
            // The item and the id are never used: the strip's click listener works only with the
            // position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Parses a dd/MM/yyyy string and returns the day of the month without a leading zero, so a
         * day part of 05 gives "5". A null or unparseable input returns an empty string.
         */
        private String splitDate(String DATE) {
            String retDate = "";
            if (DATE != null) {
                String startDateString = DATE;

                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

                Date startDate;
                try {
                    startDate = df.parse(startDateString);

                    int month = startDate.getMonth() + 1;
                    System.out.println("month===>>>" + month);
                    retDate = String.valueOf(startDate.getDate());
                    System.out.println("date===>>>" + startDate.getDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return retDate;

        }

        /**
         * Returns the weekday name for a dd/MM/yyyy string. Calendar.DAY_OF_WEEK runs from 1
         * (Sunday) to 7 (Saturday), and dow - 1 maps that to indexes 0 to 6. This means days_array
         * must hold seven names starting with Sunday; Saturday, for example, reads days[6]. A null
         * or unparseable date returns an empty string.
         */
        private String getDayOfWeek(String DATE) {
            String retDate = "";
            if (DATE != null) {
                String startDateString = DATE;

                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

                Date startDate;
                try {

                    startDate = df.parse(startDateString);

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(startDate);

                    int dow = cal.get(Calendar.DAY_OF_WEEK);
                    Resources res = getResources();
                    String[] days = res.getStringArray(R.array.days_array);
                    retDate = days[dow - 1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return retDate;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // Views are inflated only when there is nothing to recycle, and the cell's width and
            // height are set at that point. Recycled cells keep the size they were given and reuse
            // the holder stored in the tag.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(
                        R.layout.horizontal_calender_row, parent, false);
                holder = new ViewHolder();
                holder.tv_day = (TextView) convertView.findViewById(R.id.tv_day);
                holder.viewDate = convertView.findViewById(R.id.viewDate);
                holder.tv_datenew = (TextView) convertView.findViewById(R.id.tv_datenew);
                holder.ll_date_row = (LinearLayout) convertView.findViewById(R.id.ll_date_row);
                try {
                    holder.ll_date_row.setLayoutParams(new LinearLayout.LayoutParams(layoutWidth, layoutHeight));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Log.d("GifHeaderParser", "getView:--- " + queueDataList.get(position).getDay());
            holder.tv_day.setText(getDayOfWeek(queueDataList.get(position).getDateActivity()));
            Log.d("GifHeaderParser", "getView: " + splitDate(queueDataList.get(position).getDateActivity()));
            holder.tv_datenew.setText(splitDate(queueDataList.get(position).getDateActivity()));
            // Every cell is recoloured on each bind, because a recycled view may have been the
            // highlighted one before. notifyDataSetChanged in setFirstItemSeleted triggers this
            // rebind.
            if (position == selectDate) {
                holder.ll_date_row.setBackgroundResource(R.color.white);
                holder.viewDate.setBackgroundColor(Utils.getColor(mContext, R.color.colorAccent));
                holder.tv_day.setTextColor(Utils.getColor(mContext, R.color.colorAccent));
                holder.tv_datenew.setTextColor(Utils.getColor(mContext, R.color.colorAccent));
            } else {
                holder.viewDate.setBackgroundColor(Utils.getColor(mContext, R.color.white));
                holder.ll_date_row.setBackgroundResource(R.color.white);
                holder.tv_day.setTextColor(Utils.getColor(mContext, R.color.title_barmk));
                holder.tv_datenew.setTextColor(Utils.getColor(mContext, R.color.title_barmk));
            }


            return convertView;
        }

        /**
         * Caches the child views of one cell, so a rebind does not need to look them up again.
         */
        public class ViewHolder {
            public TextView tv_day, tv_datenew;
            public LinearLayout ll_date_row;
            public View viewDate;
        }
    }
}
