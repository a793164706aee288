/*
 * Binds a Realm result list of emergency contacts to RecyclerView rows inflated from
 * activity_contactos_emergenciarow. onCreateViewHolder inflates a row and caches its views in
 * PhotoViewHolder. onBindViewHolder casts the holder and hands it to bindData, which fills in the
 * concept, address, phone and web text from the item at that position. Taps on the phone and web
 * fields go to the shared IItemTwoClickListener with the row position and a fixed code that tells
 * the two apart.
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
import com.mk.travelapp.models.EmergencyContacts;

import io.realm.RealmResults;

public class EmergenciaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RealmResults<EmergencyContacts> mEmergencia = null;
    private final Context context;
    private IItemTwoClickListener itemClickListener;
    private  int cellSizeHeight = 0;
    /**
     * Keeps a reference to the given list, so the row count follows whatever mEmergencia holds
     * each time RecyclerView asks. cellHeight is applied later, and only to the web row.
     */
    public EmergenciaAdapter(Context applicationContext, IItemTwoClickListener clickListener, RealmResults<EmergencyContacts> list, int cellHeight) {
        super();
        this.context = applicationContext;
        this.mEmergencia = list;
        this.itemClickListener = clickListener;
        this.cellSizeHeight = cellHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself while the parent's layout
        // params still apply to it.
        View v = LayoutInflater.from(this.context).inflate(R.layout.activity_contactos_emergenciarow, parent, false);
        return new EmergenciaAdapter.PhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder in this adapter only returns PhotoViewHolder.
        EmergenciaAdapter.PhotoViewHolder barHolder = (EmergenciaAdapter.PhotoViewHolder) holder;
        bindData(barHolder, position);
    }
    private void bindData(PhotoViewHolder holder, final int position) {
        // position must lie in 0..getItemCount()-1, and each field is read through its own
        // get(position).
        String concept = mEmergencia.get(position).getConcept();
        String address = mEmergencia.get(position).getAddress();
        String url = mEmergencia.get(position).getUrl();
        String tel = mEmergencia.get(position).getPhoneNumber();

        holder.tv_emergencia_name.setText(concept);
        holder.tv_emergencia_vaddress.setText(address);
        holder.tv_emergencia_telefono.setText(tel);
        holder.tv_emergencia_vweb.setText(url);

        // The listener keeps the position this row was bound with and reports it with code 14.
        holder.tv_emergencia_telefono.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position,14);
            }
        });
        // url must be non-null, since isEmpty() on null throws. Both branches set visibility
        // because holders are recycled: a row hidden for an item with no web address would
        // otherwise stay hidden when it is reused for one that has one.
        if(url.isEmpty()){
            holder.rl_detalle_emergencia_trrow.setVisibility(View.GONE);
        }else{
            holder.rl_detalle_emergencia_trrow.setVisibility(View.VISIBLE);
            // The minimum height is applied only to the web row, and only while that row is shown.
            holder.rl_detalle_emergencia_trrow.setMinimumHeight(cellSizeHeight);
            holder.tv_emergencia_vweb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Web taps report the same bound position, with code 4 instead of 14.
                    itemClickListener.onItemClick(position,4);
                }
            });
        }

    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so bindData is never reached while mEmergencia is null.
        return(null != mEmergencia ? mEmergencia.size() : 0);
    }




    /**
     * Looks up the row's views once per inflated row, so each later bind only sets text,
     * visibility and listeners.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        TextView tv_emergencia_name;
        TextView tv_emergencia_vaddress;
        TextView tv_emergencia_telefono;
        TextView tv_emergencia_vweb;
        RelativeLayout rl_detalle_emergencia_trrow;


        public PhotoViewHolder(View view) {
            super(view);
            rl_detalle_emergencia_trrow = (RelativeLayout) view.findViewById(R.id.rl_detalle_emergencia_trrow);
            tv_emergencia_name = (TextView) view.findViewById(R.id.tv_emergencia_name);
            tv_emergencia_vaddress = (TextView) view.findViewById(R.id.tv_emergencia_vaddress);
            tv_emergencia_telefono = (TextView) view.findViewById(R.id.tv_emergencia_telefono);
            tv_emergencia_vweb = (TextView) view.findViewById(R.id.tv_emergencia_vweb);
        }
    }



}
