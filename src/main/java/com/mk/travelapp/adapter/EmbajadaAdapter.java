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
import com.mk.travelapp.models.EmbassyContacts;

import io.realm.RealmResults;

/**
 * Binds embassy contact records into rows showing name, address, phone number, web address and
 * working hours. Unlike the airport list, every row gets its height and click handler whether or
 * not a url is present. Taps report the row position with the code 3 to an IItemTwoClickListener,
 * and records are read from the RealmResults at bind time.
 */
public class EmbajadaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RealmResults<EmbassyContacts> mEmbajada = null;
    private final Context context;
    private int cellSizeHeight = 0;
    private IItemTwoClickListener itemClickListener;

    public EmbajadaAdapter(Context context, IItemTwoClickListener itemClickListener, RealmResults<EmbassyContacts> entries, int cellSizeHeight) {
        this.context = context;
        this.mEmbajada = entries;
        this.itemClickListener = itemClickListener;
        // Applied as the minimum height of every row's detail area.
        this.cellSizeHeight = cellSizeHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_contactos_embajadarow, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PhotoViewHolder.
        bindData((PhotoViewHolder) holder, position);
    }

    private void bindData(PhotoViewHolder holder, final int position) {
        String name = mEmbajada.get(position).getName();
        String address = mEmbajada.get(position).getAddress();
        String url = mEmbajada.get(position).getUrl();
        String horario = mEmbajada.get(position).getWrokingHour();
        String tel = mEmbajada.get(position).getPhoneNumber();

        holder.tv_embajada_name.setText(name);
        holder.tv_embajada_vaddress.setText(address);
        holder.tv_embajada_telefono.setText(tel);
        holder.tv_embajada_vweb.setText(url);
        holder.tv_embajada_horario.setText(horario);

        // No visibility change here, so every record shows its detail row.
        holder.rl_detalle_embajada_trrow.setMinimumHeight(cellSizeHeight);
        // A listener is set anew on each bind, so a recycled row reports the position it now
        // shows.
        holder.rl_detalle_embajada_trrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code 3 marks the tap as coming from the embassy list.
                itemClickListener.onItemClick(position, 3);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null result set gives 0 rows.
        return mEmbajada != null ? mEmbajada.size() : 0;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_detalle_embajada_trrow;
        TextView tv_embajada_name, tv_embajada_vaddress, tv_embajada_telefono, tv_embajada_vweb, tv_embajada_horario;

        public PhotoViewHolder(View view) {
            super(view);

            rl_detalle_embajada_trrow = (RelativeLayout) view.findViewById(R.id.rl_detalle_embajada_trrow);
            tv_embajada_name = (TextView) view.findViewById(R.id.tv_embajada_name);
            tv_embajada_vaddress = (TextView) view.findViewById(R.id.tv_embajada_vaddress);
            tv_embajada_telefono = (TextView) view.findViewById(R.id.tv_embajada_telefono);
            tv_embajada_vweb = (TextView) view.findViewById(R.id.tv_embajada_vweb);
            // The hours text is bound to the view with id tv_embajada_vhour.
            tv_embajada_horario = (TextView) view.findViewById(R.id.tv_embajada_vhour);
        }
    }
}
