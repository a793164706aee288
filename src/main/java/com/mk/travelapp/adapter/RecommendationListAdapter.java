/*
 * Renders Recommendation items from a Realm result in the activity_recommendationcatrow layout,
 * the same layout and view ids the category list uses, so both lists look alike.
 * onCreateViewHolder inflates a row, and onBindViewHolder casts it to PhotoViewHolder. bindData
 * then fills in the name, the black text colour, the minimum height and the click listener for the
 * bound position.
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
import com.mk.travelapp.models.Recommendation;

import io.realm.RealmResults;

/**
 * Shows recommendations by name. A tap reports only the position, so the listener maps it back to
 * mRecommendationList.
 */
public class RecommendationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RealmResults<Recommendation> mRecommendationList = null;
    private final Context context;
    private IItemClickListener itemClickListener;
    private  int cellSizeHeight = 0;
    /**
     * Stores the list by reference, so the row count tracks the list's current size. cellHeight
     * becomes each row's minimum height.
     */
    public RecommendationListAdapter(Context applicationContext, IItemClickListener clickListener, RealmResults<Recommendation> list, int cellHeight) {
        super();
        this.context = applicationContext;
        this.mRecommendationList = list;
        this.itemClickListener = clickListener;
        this.cellSizeHeight = cellHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.activity_recommendationcatrow, parent, false);
        return new RecommendationListAdapter.PhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder in this adapter only returns PhotoViewHolder.
        RecommendationListAdapter.PhotoViewHolder barHolder = (RecommendationListAdapter.PhotoViewHolder) holder;
        bindData(barHolder, position);
    }
    private void bindData(PhotoViewHolder holder, final int position) {
        // position must lie in 0..getItemCount()-1, and the item's name is shown rather than a
        // description.
        holder.tv_recommendationcatname.setText(mRecommendationList.get(position).getName());
        // Colour is forced on each bind, so recycled rows all end up black.
        holder.tv_recommendationcatname.setTextColor(Color.BLACK);
        // Reapplied on every bind because a recycled row keeps whatever minimum height it had.
        holder.rl_catrecommendationrow.setMinimumHeight(cellSizeHeight);
        // Replaced on every bind, so the listener reports the position of the item now in the row.
        holder.rl_catrecommendationrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position);
            }
        });

    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bindData never touches a null mRecommendationList.
        return(null != mRecommendationList ? mRecommendationList.size() : 0);
    }

    /**
     * Reuses the category row's view ids because both adapters inflate the same layout.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        TextView tv_recommendationcatname;
        RelativeLayout rl_catrecommendationrow;

        public PhotoViewHolder(View view) {
            super(view);
            rl_catrecommendationrow = (RelativeLayout) view.findViewById(R.id.rl_catrecommendationrow);
            tv_recommendationcatname = (TextView) view.findViewById(R.id.tv_recommendationcatname);
        }
    }
}
