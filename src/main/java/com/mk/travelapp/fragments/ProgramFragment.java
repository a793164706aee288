/*
 * Shows a horizontal strip of dates read from a Realm database bundled as a raw resource. onCreate
 * fixes the orientation, and initViews finds the views and posts a task that runs once the
 * calendar container is laid out; that task records its size, copies the bundled file, opens it as
 * the default Realm and hands all Activity rows to HorziontalCalenderDateAdapter. Tapping a cell
 * calls setFirstItemSeleted, which updates selectDate and the recommendation flag and redraws the
 * strip; the adapter reads selectDate to highlight a cell. mrealmResults must be loaded before any
 * selection, and onDestroyView closes the Realm.
 */
package com.mk.travelapp.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mk.travelapp.R;
import com.mk.travelapp.activities.MainActivity;
import com.mk.travelapp.activities.RecommendationActivity;
import com.mk.travelapp.adapter.ShiftListAdapter;
import com.mk.travelapp.customviews.HorizontalListView;
import com.mk.travelapp.listener.IItemClickListener;
import com.mk.travelapp.models.Activity;
import com.mk.travelapp.models.Recommendation;
import com.mk.travelapp.utils.Utils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Also receives item clicks through IItemClickListener, which open RecommendationActivity.
 */
public class ProgramFragment extends Fragment implements IItemClickListener {

    private Realm realm;
    private HorizontalListView gallery_view;
    private RecyclerView rl_shiftlist;
    private ProgressDialog mProgressDialog;
    private LinearLayout ll_calenderview;
    /**
     * Built in showDestinations once the data is loaded; null until then.
     */
    private HorziontalCalenderDateAdapter mCalenderAdapter;
    private ShiftListAdapter mShiftLstAdapter;
    /**
     * Index of the highlighted cell, read by the adapter's getView; it starts at 0, so the first
     * date is highlighted after loading.
     */
    private int selectDate;
    private String selectedDate;
    private int screenheight;
    /**
     * True when at least one Recommendation row has the selected activity's id; set in
     * showDestinations for the first item and in setFirstItemSeleted on each tap.
     */
    private Boolean isRecommendationEnable = false;
    /**
     * Measured size of ll_calenderview, known only after layout, used to size each calendar cell.
     */
    int calenderLayoutHeight, calenderLayoutWidth;


    /**
     * Returns a plain instance with no arguments bundle; everything shown comes from the database
     * opened later.
     */
    public static ProgramFragment newInstance(String param1, String param2) {
        ProgramFragment fragment = new ProgramFragment();

        return fragment;
    }

    public ProgramFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // 19 percent of the screen height, truncated: a 1920 px screen gives 364.
        screenheight = (int) (Utils.getScreenHeight(getActivity()) * 0.19);
        // Extra-large screens are locked to landscape, all others to portrait.
        if (MainActivity.isXLargeScreen(getActivity())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_program, container, false);
        initViews(view);

        return view;
    }

    private void initViews(View view) {

        mProgressDialog = new ProgressDialog(getActivity());
        gallery_view = (HorizontalListView) view.findViewById(R.id.gallery_view);
        rl_shiftlist = (RecyclerView) view.findViewById(R.id.rl_shiftlist);

        // A tap on a date cell moves the highlight to that position.
        gallery_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                setFirstItemSeleted(position);
            }
        });
        ll_calenderview = (LinearLayout) view.findViewById(R.id.ll_calenderview);
        // Wait for layout so the calendar size is known before loading the data
        ll_calenderview.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Read inside the posted task because the size is zero before the first layout
                    // pass.
                    calenderLayoutHeight = ll_calenderview.getHeight();

                    calenderLayoutWidth = ll_calenderview.getWidth();
                    // The copy and load run on the main thread; any exception is printed and the
                    // strip is left without an adapter.
                    copyDatabase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * position indexes mrealmResults, so this relies on showDestinations having run.
     */
    private void setFirstItemSeleted(int position) {
        selectDate = position;
        // Keeps the day of the tapped item; the highlight itself follows selectDate.
        selectedDate = mrealmResults.get(position).getDay();
        RealmResults<Activity> shiftListByDate = realm.where(Activity.class).equalTo("dateActivity", mrealmResults.get(position).getDateActivity()).findAll();
        LinearLayoutManager lLayoutnext = new LinearLayoutManager(getActivity());

        RealmQuery<Recommendation> mRecommendation = realm.where(Recommendation.class)
                .equalTo("activityId", mrealmResults.get(position).getActivityid());
        // Same recommendation test as in showDestinations, now for the tapped item.
        if (mRecommendation.findAll().size() > 0) {
            isRecommendationEnable = true;
        } else {
            isRecommendationEnable = false;
        }
        // Makes the strip call getView again so the highlight moves to the new selectDate.
        mCalenderAdapter.notifyDataSetChanged();
    }


    /**
     * Parses an MM/dd/yyyy string and returns its day of month without a leading zero, e.g. a dd
     * part of 07 gives "7". If parsing fails the error is printed and the empty string is
     * returned.
     */
    private String splitDate(String myFormatString) {
        String startDateString = myFormatString;
        String date="";
        DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        try {
            Date startDate = df.parse(startDateString);
            // Date.getMonth counts from 0, hence the added 1 in the printed month.
            System.out.println("month===>>>"+(startDate.getMonth() + 1));
            date=String.valueOf(startDate.getDate());

            System.out.println("date===>>>"+startDate.getDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Copies the raw station resource to a file named station.realm and opens it; the
     * configuration name must match that file name.
     */
    private void copyDatabase() {
        Utils.copyBundledRealmFile(getActivity(), getResources().openRawResource(R.raw.station), "station.realm");

        // With deleteRealmIfMigrationNeeded, a file whose schema does not match version 8 is
        // deleted and recreated instead of migrated.
        RealmConfiguration config2 = new RealmConfiguration.Builder()
                .name("station.realm")
                .schemaVersion(8)
                .deleteRealmIfMigrationNeeded()
                .build();
        // Makes this the default configuration for the whole process, so later
        // Realm.getDefaultInstance calls elsewhere open this file too.
        Realm.setDefaultConfiguration(config2);
        // Kept in the field so onDestroyView can close it.
        realm = Realm.getDefaultInstance();
        int max = (int) realm.getVersion();
        showDestinations(realm);
    }

    RealmResults<Activity> mrealmResults;
    ArrayList<Activity> mDateRealm;

    /**
     * Loads every Activity row; each one becomes one cell of the date strip.
     */
    private void showDestinations(Realm realm) {
        mrealmResults = realm.where(Activity.class).findAll();
        mDateRealm = new ArrayList<>();

        int values_count = mrealmResults.size();
        for (int i = 0; i < values_count; i++) {
            // Detached copies carrying only the day value; the adapter is given mrealmResults, not
            // this list.
            Activity mActivity = new Activity();
            mActivity.setDay(mrealmResults.get(i).getDay());
            mDateRealm.add(mActivity);
            RealmQuery<Recommendation> mRecommendation = realm.where(Recommendation.class)
                    .equalTo("activityId", mrealmResults.get(i).getActivityid());
            Log.d("GifHeaderParser", "showDestinations:-->" + mRecommendation.findAll());

        }

        // Flag for the first item, which starts selected; with no Activity rows get(0) throws and
        // the catch in the posted task prints it.
        RealmQuery<Recommendation> mRecommendation = realm.where(Recommendation.class)
                .equalTo("activityId", mrealmResults.get(0).getActivityid());
        if (mRecommendation.findAll().size() > 0) {
            isRecommendationEnable = true;
        } else {
            isRecommendationEnable = false;
        }

        RealmResults<Activity> shiftListByDate = realm.where(Activity.class).equalTo("dateActivity", mrealmResults.get(0).getDateActivity()).findAll();
        LinearLayoutManager lLayout = new LinearLayoutManager(getActivity());
        // The vertical list gets its layout manager; setHasFixedSize lets it skip re-measuring
        // itself when its contents change.
        rl_shiftlist.setLayoutManager(lLayout);
        rl_shiftlist.setHasFixedSize(true);

        // The adapter holds the live RealmResults, so it reflects later changes to those rows
        // while the Realm stays open.
        mCalenderAdapter = new HorziontalCalenderDateAdapter(getActivity(), mrealmResults, calenderLayoutHeight, calenderLayoutWidth);
        gallery_view.setAdapter(mCalenderAdapter);
    }

    /**
     * Closes the Realm that copyDatabase opened for this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // realm stays null if the posted task never ran or failed before opening the database.
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent i = new Intent(getActivity(), RecommendationActivity.class);
        // The clicked list position, not a database id, is sent under the activityId key.
        i.putExtra("activityId", position);
        startActivity(i);
    }

    /**
     * Adapter for showing Horizintal Calender for dates.
     */
    public class HorziontalCalenderDateAdapter extends BaseAdapter {

        private Context mContext = null;
        private LayoutInflater mLayoutInflater;
        private RealmResults<Activity> queueDataList;
        private int layoutHeight;
        private int layoutWidth;

        public HorziontalCalenderDateAdapter(android.app.Activity mainActivity, RealmResults<Activity> quelist, int calenderLayoutHeight, int calenderLayoutWidth) {
            this.mContext = mainActivity;
            this.queueDataList = quelist;
            this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.layoutHeight = calenderLayoutHeight;
            // Each cell gets one sixth of the strip's width, so six dates fit across: a 1080 px
            // strip gives 180 px cells.
            this.layoutWidth = calenderLayoutWidth / 6;

        }

        /**
         * Get data list count
         */
        @Override
        public int getCount() {
            // One cell per Activity row.
            return queueDataList.size();
        }

        /**
         * getItem
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        /**
         * get Item id
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * set Data in list when it scrolling,refreshing the list etc.
         */

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // Inflates and caches child views only when no recycled view is offered; recycled ones
            // reuse the holder stored in their tag.
            if (convertView == null) {

                convertView = mLayoutInflater.inflate(R.layout.horizontal_calender_row, parent, false);
                holder = new ViewHolder();
                holder.tv_day = (TextView) convertView.findViewById(R.id.tv_day);
                holder.viewDate = convertView.findViewById(R.id.viewDate);
                holder.tv_datenew = (TextView) convertView.findViewById(R.id.tv_datenew);
                holder.ll_date_row = (LinearLayout) convertView.findViewById(R.id.ll_date_row);

                // Fixed width and height from the measured strip; a failure is printed and the row
                // keeps its layout size.
                try {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(layoutWidth, layoutHeight);
                    holder.ll_date_row.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The same literal for every cell; only tv_datenew varies by item.
            holder.tv_day.setText("MAR");

            Log.d("GifHeaderParser", "getView: "+splitDate(queueDataList.get(position).getDateActivity()));
            // Empty when the stored date does not parse.
            holder.tv_datenew.setText(splitDate(queueDataList.get(position).getDateActivity()));

            // Both branches set every colour, so a recycled view never keeps the previous cell's
            // highlight.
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
         * Holds the row's child views in the convertView tag so getView skips findViewById on
         * reuse.
         */
        public class ViewHolder {

            public TextView tv_day;
            public TextView tv_datenew;
            public LinearLayout ll_date_row;
            public View viewDate;


        }


    }
}
