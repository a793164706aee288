/*
 * Binds a Realm result list of hotel contacts to RecyclerView rows inflated from
 * activity_contactos_hotelrow. Each bind copies the name, address, phone and web text of the item
 * at that position into the views cached by PhotoViewHolder. It then gives the detail row the
 * minimum height passed at construction and makes that whole row report taps to the
 * IItemTwoClickListener with the position and code 2.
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
import com.mk.travelapp.models.HotelContacts;

import io.realm.RealmResults;

public class HotelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RealmResults<HotelContacts> mHotel = null;
    private final Context context;
    private IItemTwoClickListener itemClickListener;
    private  int cellSizeHeight = 0;
    /**
     * Stores the list by reference, and getItemCount reads its current size on every call.
     */
    public HotelAdapter(Context applicationContext, IItemTwoClickListener clickListener, RealmResults<HotelContacts> list, int cellHeight) {
        super();
        this.context = applicationContext;
        this.mHotel = list;
        this.itemClickListener = clickListener;
        this.cellSizeHeight = cellHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.activity_contactos_hotelrow, parent, false);
        return new HotelAdapter.PhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder in this adapter only creates PhotoViewHolder.
        HotelAdapter.PhotoViewHolder barHolder = (HotelAdapter.PhotoViewHolder) holder;
        bindData(barHolder, position);
    }
    private void bindData(PhotoViewHolder holder, final int position) {
        // position is expected in 0..getItemCount()-1, and each field is read through a fresh
        // get(position).
        String hotelName = mHotel.get(position).getName();
        String hotelAddress = mHotel.get(position).getAddress();
        String hotelWeb = mHotel.get(position).getUrl();
        String hotelTel = mHotel.get(position).getPhoneNumber();

        holder.tv_hotel_name.setText(hotelName);
        holder.tv_hotel_vaddress.setText(hotelAddress);
        holder.tv_hotel_telefono.setText(hotelTel);
        holder.tv_hotel_vweb.setText(hotelWeb);
        // This is reapplied on every bind because a recycled row keeps whatever height was set
        // before.
        holder.rl_detalle_hotel_trrow.setMinimumHeight(cellSizeHeight);
        // The listener is replaced on every bind, so a recycled row reports the position of its
        // latest item rather than its first.
        holder.rl_detalle_hotel_trrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position,2);
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bindData never runs against a null mHotel.
        return(null != mHotel ? mHotel.size() : 0);
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        TextView tv_hotel_name;
        TextView tv_hotel_vaddress;
        TextView tv_hotel_telefono;
        TextView tv_hotel_vweb;
        RelativeLayout rl_detalle_hotel_trrow;

        public PhotoViewHolder(View view) {
            super(view);
            rl_detalle_hotel_trrow = (RelativeLayout) view.findViewById(R.id.rl_detalle_hotel_trrow);
            tv_hotel_name = (TextView) view.findViewById(R.id.tv_hotel_name);
            tv_hotel_vaddress = (TextView) view.findViewById(R.id.tv_hotel_vaddress);
            tv_hotel_telefono = (TextView) view.findViewById(R.id.tv_hotel_telefono);
            tv_hotel_vweb = (TextView) view.findViewById(R.id.tv_hotel_vweb);
        }
    }




}
