/*
 * Shows dictionary categories as upper-cased names in black, each row reporting its position to an
 * IItemClickListener when tapped. The row height passed to the constructor is replaced by half of
 * the RecyclerView's measured height each time a holder is created, so two rows fill the list's
 * visible height. Category names are read from the RealmResults at bind time.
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
import com.mk.travelapp.models.DictionaryCategory;

import io.realm.RealmResults;

public class CategoryDirectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RealmResults<DictionaryCategory> mDictCategory = null;
    private final Context context;
    private int cellSizeHeight = 0;
    private IItemClickListener itemClickListener;

    public CategoryDirectListAdapter(Context context, IItemClickListener itemClickListener, RealmResults<DictionaryCategory> mDictCategory, int cellSizeHeight) {
        this.context = context;
        this.mDictCategory = mDictCategory;
        this.itemClickListener = itemClickListener;
        this.cellSizeHeight = cellSizeHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.category_dictionary_row, parent, false);

        // Overwrites the shared field, e.g. a list measured at 1200 px gives 600 px rows; before
        // the parent is measured this yields 0.
        cellSizeHeight = parent.getMeasuredHeight() / 2;
        view.setMinimumHeight(cellSizeHeight);

        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((PhotoViewHolder) holder, position);
    }

    private void bindData(PhotoViewHolder holder, final int position) {

        // The no-argument toUpperCase follows the device's default locale.
        holder.tv_categorydictname.setText(mDictCategory.get(position).getName().toUpperCase());
        holder.tv_categorydictname.setTextColor(Color.BLACK);
        // Applied again on bind so a recycled row takes the latest height computed in
        // onCreateViewHolder.
        holder.rl_categorydictlist_row.setMinimumHeight(cellSizeHeight);

        holder.rl_categorydictlist_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single-argument listener: only the position is reported, with no list code.
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null result set gives 0 rows.
        return mDictCategory != null ? mDictCategory.size() : 0;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_categorydictlist_row;
        TextView tv_categorydictname;

        public PhotoViewHolder(View view) {
            super(view);

            rl_categorydictlist_row = (RelativeLayout) view.findViewById(R.id.rl_categorydictlist_row);
            tv_categorydictname = (TextView) view.findViewById(R.id.tv_categorydictname);
        }
    }
}
