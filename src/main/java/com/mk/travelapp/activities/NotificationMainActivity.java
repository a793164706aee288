/*
 * Lists received notifications in three RecyclerViews: today up to now, yesterday, and anything
 * earlier, each newest first. When the screen opens, every unread notification dated up to now is
 * marked read. showData must run before initViews, because the adapters are built from the three
 * result lists it fills. All queries use one default Realm instance that stays open until
 * onDestroy.
 */
package com.mk.travelapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.mk.travelapp.R;
import com.mk.travelapp.adapter.NotificationAdapter;
import com.mk.travelapp.models.NotificationsReceived;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;
import java.util.Date;

public class NotificationMainActivity extends AppCompatActivity {
    private RecyclerView lv_alertas_hoy, lv_alertas_ayer, lv_alertas_anteriores;
    private NotificationAdapter mAdapterHoy, mAdapterOtros, mAdapterAyer;
    private Toolbar mToolbar;
    private ImageView toolbar_home;

    private int screenheight = 0;

    private RealmResults<NotificationsReceived> todaylist;
    private RealmResults<NotificationsReceived> yesterdaylist;
    private RealmResults<NotificationsReceived> oldieslist;
    private int viaje = -1;
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificationlist);

        showData();
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // FORCE ORIENTATION
        if (MainActivity.isXLargeScreen(this)) {
            // Orientation is requested again on every start.
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void initViews() {
        lv_alertas_hoy = (RecyclerView) findViewById(R.id.lv_alertas_hoy);
        lv_alertas_ayer = (RecyclerView) findViewById(R.id.lv_alertas_ayer);
        lv_alertas_anteriores = (RecyclerView) findViewById(R.id.lv_alertas_anteriores);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // Setear layout
        LinearLayoutManager lLayout = new LinearLayoutManager(NotificationMainActivity.this);
        lv_alertas_hoy.setLayoutManager(lLayout);
        lv_alertas_hoy.setHasFixedSize(true);
        // A LayoutManager can serve only one RecyclerView, so each list gets its own.
        LinearLayoutManager lLayoutYest = new LinearLayoutManager(NotificationMainActivity.this);
        lv_alertas_ayer.setLayoutManager(lLayoutYest);
        lv_alertas_ayer.setHasFixedSize(true);
        LinearLayoutManager lLayoutOldies = new LinearLayoutManager(NotificationMainActivity.this);
        lv_alertas_anteriores.setLayoutManager(lLayoutOldies);
        lv_alertas_anteriores.setHasFixedSize(true);


        toolbar_home = (ImageView) findViewById(R.id.toolbar_home);
        toolbar_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the default screen and finishes this one, so Back does not return here.
                Intent i = new Intent(getBaseContext(), DefaultActivity.class);
                startActivity(i);
                finish();
            }
        });

        mAdapterHoy = new NotificationAdapter(this, null, todaylist, 80);
        lv_alertas_hoy.setAdapter(mAdapterHoy);
        mAdapterAyer = new NotificationAdapter(this, null, yesterdaylist, 80);
        lv_alertas_ayer.setAdapter(mAdapterAyer);
        mAdapterOtros = new NotificationAdapter(this, null, oldieslist, 80);
        lv_alertas_anteriores.setAdapter(mAdapterOtros);
    }

    private void showData (){
        realm = Realm.getDefaultInstance();

        // new Date(year, month, day) gives local midnight of that day. With now at 15:00 on the
        // 10th, today covers 00:00 on the 10th up to 15:00, yesterday covers 00:00 on the 9th up
        // to but not including 00:00 on the 10th, and older covers anything before 00:00 on the
        // 9th. Alerts dated after now fall in none of the lists.
        Date today = new Date();
        Calendar c = Calendar.getInstance();
        // Calendar rolls the year back when needed, so on 1 January yesterday is 31 December of
        // the year before.
        c.add(Calendar.DAY_OF_YEAR, -1);
        Date yesterday = c.getTime();

        // Buscar las alertas que tenga fecha de hoy
        todaylist = realm.where(NotificationsReceived.class)
                .greaterThanOrEqualTo("alertTime", new Date(today.getYear(), today.getMonth(), today.getDate()))
                .lessThanOrEqualTo("alertTime", today)
                .findAllSorted("alertTime", Sort.DESCENDING);
        // Buscar las alertas que tenga fecha de ayer
        yesterdaylist = realm.where(NotificationsReceived.class)
                .greaterThanOrEqualTo("alertTime", new Date(yesterday.getYear(), yesterday.getMonth(), yesterday.getDate()))
                .lessThan("alertTime", new Date(today.getYear(), today.getMonth(), today.getDate()))
                .findAllSorted("alertTime", Sort.DESCENDING);

        // Buscar las alertas que tenga fecha menor a ayer
        oldieslist = realm.where(NotificationsReceived.class)
                .lessThan("alertTime", new Date(yesterday.getYear(), yesterday.getMonth(), yesterday.getDate()))
                .findAllSorted("alertTime", Sort.DESCENDING);


        // Only notifications dated up to now are marked, so future ones keep their unread state.
        RealmResults<NotificationsReceived> rl = null;
        rl = realm
                .where(NotificationsReceived.class)
                .lessThanOrEqualTo("alertTime", today)
                .equalTo("read", false)
                .findAll();
            // Cambiar el estado
            realm.beginTransaction();
        // All changes happen inside one write transaction, which Realm requires for changing
        // managed objects.
        for (int i = 0; i < rl.size(); i++){
            NotificationsReceived item = rl.get(i);
            item.setRead(true);
        }
        realm.commitTransaction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with getDefaultInstance in showData. The three lists read through this instance
        // are not usable afterwards.
        realm.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like Back.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
