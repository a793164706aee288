/*
 * Lists the Activity items of a Realm result as timed rows from shiftlist_row. bindPhoto shows the
 * time span, name and sub-description, and shows a plus icon when the activity has a link. It also
 * looks up the activity's dress code in the default Realm to show that code's name and a second
 * icon. Icon taps go to IItemTwoClickListener with an id rather than a position: the activity id
 * with code 1, the dress-code id with code 2. getItemCount and every bind read only mActivityList.
 */
package com.mk.travelapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mk.travelapp.R;
import com.mk.travelapp.listener.IItemTwoClickListener;
import com.mk.travelapp.models.Activity;
import com.mk.travelapp.models.DressCode;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class ShiftListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RealmResults<Activity> mActivityList = null;
    private ArrayList<Activity> mRecommendationList = null;
    private String dateActivity;
    private final Context context;
    private IItemTwoClickListener iAdaperClickListener;
    private Boolean isRecommendationEnable;
    public ShiftListAdapter(Context context, RealmResults<Activity> myActivityList, ArrayList<Activity> recommendationList, IItemTwoClickListener adapterShiftListClickListener) {
        super();
        this.context = context;
        this.mActivityList = myActivityList;
        this.iAdaperClickListener = adapterShiftListClickListener;
        this.mRecommendationList = recommendationList;
        this.isRecommendationEnable = isRecommendationEnable;
    }
    /**
     * Only records the date; it neither re-binds rows nor notifies RecyclerView.
     */
    public void updateList(String dateActivity) {
        this.dateActivity = dateActivity;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself while keeping the
        // parent's layout params.
        View v = LayoutInflater.from(this.context).inflate(R.layout.shiftlist_row, parent, false);
        return new ShiftListAdapter.PhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder in this adapter only returns PhotoViewHolder.
        ShiftListAdapter.PhotoViewHolder barHolder = (ShiftListAdapter.PhotoViewHolder) holder;
        bindPhoto(barHolder, position);
    }
    private void bindPhoto(final PhotoViewHolder holder, final int position) {
        // Indicamos que tiene sublink
        if(mActivityList.get(position).getHasLink()) {
            // Both branches set visibility because a recycled row keeps the previous item's state.
            holder.img_plus.setVisibility(View.VISIBLE);
        }else{
            holder.img_plus.setVisibility(View.GONE);
        }
        String startDateTime = mActivityList.get(position).getStartTime();
        String endDateTime = mActivityList.get(position).getEndTime();
        // Reempleza
        if(!endDateTime.isEmpty()){
            // Times are joined as text, so a start of 10:00 with an end of 12:00 shows as
            // 10:00-12:00, and an empty end leaves just 10:00. The end time must be non-null,
            // since isEmpty() is called on it.
            startDateTime = startDateTime + "-"+endDateTime;
        }
        holder.tv_time.setText(startDateTime);
        holder.tv_description.setText(mActivityList.get(position).getName());
        holder.tv_subdesc.setText(mActivityList.get(position).getSubDescription1());
        // The plus icon reports the activity id, not the position, with code 1. While the icon is
        // GONE it cannot be tapped.
        holder.img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iAdaperClickListener.onItemClick(mActivityList.get(position).getActivityid(),1);
            }
        });
        // A default Realm instance is opened for each bind and closed at the end of that bind.
        Realm realm = Realm.getDefaultInstance();
        // Matches the activity's dress-code value against the DressCode "id" field. findFirst
        // gives null when nothing matches, and the else branch then hides both dress-code views.
        DressCode dressCode = realm.where(DressCode.class).equalTo("id", mActivityList.get(position).getDressCode()).findFirst();
        if(dressCode != null){
            holder.tv_vestimentacodigo.setVisibility(View.VISIBLE);
            holder.img_plus_vestimenta.setVisibility(View.VISIBLE);
            holder.tv_vestimentacodigo.setText(dressCode.getName());
            holder.img_plus_vestimenta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the activity's dress-code value, read again from mActivityList at
                    // tap time, instead of using the DressCode found during binding.
                    iAdaperClickListener.onItemClick(mActivityList.get(position).getDressCode(),2);
                }
            });
        }else{
            holder.tv_vestimentacodigo.setVisibility(View.GONE);
            holder.img_plus_vestimenta.setVisibility(View.GONE);
        }
        // Closed only after dressCode.getName() has been copied into the view, so the managed
        // object is read while its instance is open.
        realm.close();

    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bindPhoto never reads from a null mActivityList.
        return(null != mActivityList ? mActivityList.size() : 0);
    }

    /**
     * Caches the row's text and icon views once per inflated row so binding only updates content
     * and visibility.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time = null;
        TextView tv_description = null;
        TextView tv_subdesc = null;
        TextView tv_vestimentacodigo = null;
        private ImageView img_plus_vestimenta = null;
        private ImageView img_plus = null;

        public PhotoViewHolder(View view) {
            super(view);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_description = (TextView) view.findViewById(R.id.tv_description);
            tv_subdesc = (TextView) view.findViewById(R.id.tv_subdesc);
            img_plus = (ImageView) view.findViewById(R.id.img_plus);
            tv_vestimentacodigo = (TextView) view.findViewById(R.id.tv_vestimentacodigo);
            img_plus_vestimenta = (ImageView) view.findViewById(R.id.img_plus_vestimenta);

        }
    }




}
