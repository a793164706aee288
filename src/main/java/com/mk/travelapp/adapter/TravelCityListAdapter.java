/*
 * Shows a Realm result list of destinations as rows of a RecyclerView, each row giving the name
 * and sub-name in black at a minimum height the caller passes in. onCreateViewHolder inflates a
 * row and wraps its three views in a PhotoViewHolder, and onBindViewHolder casts the holder back
 * and fills it from the destination at that position. A tap on a row goes to the supplied click
 * listener as a plain index, so the caller resolves it against the same list.
 */
package com.mk.travelapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mk.travelapp.R;
import com.mk.travelapp.listener.IItemClickListener;
import com.mk.travelapp.models.Destination;

import io.realm.RealmResults;

public class TravelCityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private IItemClickListener itemClickListener;
    private RealmResults<Destination> mDestinationList = null;
    private final Context context;
    /**
     * Minimum row height in pixels, applied to every row's container on each bind; 0 leaves the
     * layout's own height.
     */
    private int cellSizeHeight = 0;

    public TravelCityListAdapter(Context context, IItemClickListener itemClickListener, RealmResults<Destination> mDestinationList, int cellSizeHeight) {
        this.context = context;
        this.mDestinationList = mDestinationList;
        this.itemClickListener = itemClickListener;
        this.cellSizeHeight = cellSizeHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.travel_citylistrow, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindData((PhotoViewHolder)holder, position);
    }

    /**
     * The click listener made here captures POSITION, so a tap reports the index given at this
     * bind. Each rebind of the holder replaces the previous listener.
     */
    private void bindData(PhotoViewHolder holder, final int POSITION) {

        holder.tv_cityname.setText(mDestinationList.get(POSITION).getName());
        holder.tv_citysubname.setText(mDestinationList.get(POSITION).getSubName());
        holder.tv_cityname.setTextColor(Color.BLACK);
        holder.tv_citysubname.setTextColor(Color.BLACK);
        holder.rl_citylist.setMinimumHeight(cellSizeHeight);
        holder.rl_citylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(POSITION);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows and does not fail.
        return mDestinationList!=null ? mDestinationList.size() : 0 ;
    }


    /**
     * Looks up the row container and both text views by id once per inflated row, so binding does
     * no lookups.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_citylist;
        TextView tv_cityname;
        TextView tv_citysubname;

        public PhotoViewHolder(View view) {
            super(view);
            rl_citylist = (RelativeLayout) view.findViewById(R.id.rl_citylist);
            tv_cityname = (TextView) view.findViewById(R.id.tv_cityname);
            tv_citysubname = (TextView) view.findViewById(R.id.tv_citysubname);
        }
    }


}
