package com.mk.travelapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mk.travelapp.R;
import com.mk.travelapp.listener.IItemTwoClickListener;
import com.mk.travelapp.models.AssistantContacts;
import com.mk.travelapp.models.Country;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Lists assistance contacts by looking up each record's country in Realm and using the country
 * description as the row title. A row stays hidden unless its country is found with a non-empty
 * description; only then does it get its height and a click handler that reports the position with
 * the code 1 to an IItemTwoClickListener. Each bind opens its own default Realm instance for the
 * country lookup and closes it before returning.
 */
public class AsistentesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RealmResults<AssistantContacts> mAsistentes = null;
    private final Context context;
    private int cellSizeHeight = 0;
    private IItemTwoClickListener itemClickListener;

    /**
     * cellSizeHeight is applied only to rows whose country lookup succeeds.
     */
    public AsistentesAdapter(Context context, IItemTwoClickListener itemClickListener, RealmResults<AssistantContacts> asistentes, int cellSizeHeight) {
        this.context = context;
        this.mAsistentes = asistentes;
        this.itemClickListener = itemClickListener;
        this.cellSizeHeight = cellSizeHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_contactos_asistentesrow, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((PhotoViewHolder) holder, position);
    }

    private void bindData(PhotoViewHolder holder, final int position) {

        // The country id links the contact to a Country record with the same id.
        int id = mAsistentes.get(position).getCountryId();
        mAsistentes.get(position).getUrl();

        // Opened for this one lookup; the description is copied into the TextView before close at
        // the end of bindData.
        Realm realm = Realm.getDefaultInstance();
        //mostrar recycler view de acuerdo a la información obtenida
        holder.rl_detalle_asistente_main.setVisibility(View.GONE);

        Country ctry = realm.where(Country.class).equalTo("id", id).findFirst();

        // A missing country or an empty description leaves the outer row GONE, so that record
        // takes no space in the list.
        if (ctry != null) {
            String name = ctry.getDescription();

            if (!name.isEmpty()) {
                holder.tv_asistente_name.setText(name);

                // Visibility is reset to GONE above on every bind, so a recycled row that was
                // shown does not keep showing stale text.
                holder.rl_detalle_asistente_main.setVisibility(View.VISIBLE);
                // The height goes on the inner row while visibility is controlled on the outer
                // container.
                holder.rl_detalle_asistente.setMinimumHeight(cellSizeHeight);

                holder.rl_detalle_asistente.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The code 1 marks the tap as coming from the assistance list.
                        itemClickListener.onItemClick(position, 1);
                    }
                });
            }
        }
        realm.close();
    }

    @Override
    public int getItemCount() {
        // A null result set gives 0 rows.
        return mAsistentes != null ? mAsistentes.size() : 0;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_detalle_asistente, rl_detalle_asistente_main;
        TextView tv_asistente_name;

        public PhotoViewHolder(View view) {
            super(view);

            rl_detalle_asistente = (RelativeLayout) view.findViewById(R.id.rl_detalle_asistente);
            rl_detalle_asistente_main = (RelativeLayout) view.findViewById(R.id.rl_detalle_asistente_main);
            tv_asistente_name = (TextView) view.findViewById(R.id.tv_asistente_name);
        }
    }
}
