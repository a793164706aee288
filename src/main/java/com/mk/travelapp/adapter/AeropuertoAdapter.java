/*
 * Binds airport contact records from RealmResults into rows showing name, address, phone number
 * and web address. The tappable detail row appears only when the record's url is not empty, and
 * tapping it reports the row position together with the code 5 to an IItemTwoClickListener.
 * Records are read at bind time, so the Realm that produced the results must stay open while the
 * list is on screen.
 */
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
import com.mk.travelapp.models.AirportContacts;

import io.realm.RealmResults;

public class AeropuertoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private RealmResults<AirportContacts> mAirports = null;
    private final Context context;
    /**
     * Used as the minimum height of the detail row for records that have a url.
     */
    private int cellSizeHeight = 0;
    private IItemTwoClickListener itemClickListener;

    public AeropuertoAdapter(Context context, IItemTwoClickListener itemClickListener, RealmResults<AirportContacts> airports, int cellSizeHeight) {
        this.context = context;
        this.mAirports = airports;
        this.itemClickListener = itemClickListener;
        this.cellSizeHeight = cellSizeHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_contactos_aeropuertorow, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PhotoViewHolder.
        bindData((PhotoViewHolder) holder, position);
    }

    private void bindData(PhotoViewHolder holder, final int position) {
        String name = mAirports.get(position).getName();
        String address = mAirports.get(position).getAddress();
        String url = mAirports.get(position).getUrl();
        String tel = mAirports.get(position).getPhoneNumber();

        holder.tv_aeropuerto_name.setText(name);
        holder.tv_aeropuerto_vaddress.setText(address);
        holder.tv_aeropuerto_telefono.setText(tel);
        holder.tv_aeropuerto_vweb.setText(url);
        // An empty url makes the detail row GONE, so it takes no space and cannot be tapped; all
        // four texts are still set.
        if(url.isEmpty()){
            holder.rl_detalle_aeropuerto_trrow.setVisibility(View.GONE);
        }
        else{
            // Visibility is set in both branches because holders are recycled, and a row hidden
            // for one record must reappear for the next.
            holder.rl_detalle_aeropuerto_trrow.setVisibility(View.VISIBLE);
            holder.rl_detalle_aeropuerto_trrow.setMinimumHeight(cellSizeHeight);
            // A new listener is set on each bind, so a recycled row reports the position of the
            // record it now shows.
            holder.rl_detalle_aeropuerto_trrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second argument 5 tells the shared two-argument listener that the tap
                    // came from the airport list.
                    itemClickListener.onItemClick(position, 5);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null result set gives 0 rows instead of a failure.
        return mAirports != null ? mAirports.size() : 0;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_detalle_aeropuerto_trrow;
        TextView tv_aeropuerto_name, tv_aeropuerto_vaddress, tv_aeropuerto_telefono, tv_aeropuerto_vweb;

        public PhotoViewHolder(View view) {
            super(view);

            rl_detalle_aeropuerto_trrow = (RelativeLayout) view.findViewById(R.id.rl_detalle_aeropuerto_trrow);
            tv_aeropuerto_name = (TextView) view.findViewById(R.id.tv_aeropuerto_name);
            tv_aeropuerto_vaddress = (TextView) view.findViewById(R.id.tv_aeropuerto_vaddress);
            tv_aeropuerto_telefono = (TextView) view.findViewById(R.id.tv_aeropuerto_telefono);
            tv_aeropuerto_vweb = (TextView) view.findViewById(R.id.tv_aeropuerto_vweb);
        }
    }
}
