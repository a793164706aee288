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
import com.mk.travelapp.models.Dictionary;

import io.realm.RealmResults;

/**
 * Shows dictionary entries, each row pairing a word with its translation in black text and using a
 * minimum height supplied by the creator. Rows have no click handling, so the list is read-only.
 * Entries are read from the RealmResults when each row is bound.
 */
public class DictionaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RealmResults<Dictionary> mDictionary = null;
    private final Context context;
    /**
     * Unlike CategoryDirectListAdapter, this height is never recomputed after construction.
     */
    private int cellSizeHeight = 0;
    private IItemClickListener itemClickListener;

    public DictionaryListAdapter(Context context, IItemClickListener itemClickListener, RealmResults<Dictionary> mDictionary, int cellSizeHeight) {
        this.context = context;
        this.mDictionary = mDictionary;
        this.itemClickListener = itemClickListener;
        this.cellSizeHeight = cellSizeHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are inflated with parent but attachToRoot false, so the RecyclerView adds them
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_basicexpressionsrow, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((PhotoViewHolder) holder, position);
    }

    private void bindData(PhotoViewHolder holder, final int position) {

        // Translation and word come from the same record at position; the text colour is set on
        // each bind as well.
        holder.tv_translation.setText(mDictionary.get(position).getTranslation());
        holder.tv_translation.setTextColor(Color.BLACK);
        holder.tv_word.setText(mDictionary.get(position).getWord());
        holder.tv_word.setTextColor(Color.BLACK);

        // Re-applied on each bind so recycled rows keep the supplied minimum height.
        holder.rl_diccinoario_row.setMinimumHeight(cellSizeHeight);
    }

    @Override
    public int getItemCount() {
        // A null result set gives 0 rows.
        return mDictionary != null ? mDictionary.size() : 0;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_diccinoario_row;
        TextView tv_word, tv_translation;

        public PhotoViewHolder(View view) {
            super(view);

            rl_diccinoario_row = (RelativeLayout) view.findViewById(R.id.rl_diccinoario_row);
            tv_word = (TextView) view.findViewById(R.id.tv_word);
            tv_translation = (TextView) view.findViewById(R.id.tv_translation);
        }
    }
}
