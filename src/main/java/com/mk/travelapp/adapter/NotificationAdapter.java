/*
 * Shows received notifications from a Realm result list as rows of title, alert time and message,
 * inflated from activity_notification_row. onBindViewHolder casts the holder to PhotoViewHolder
 * and passes it to bindData. bindData reads the item at the bound position and writes the three
 * values into the cached views. No click handling is attached to these rows.
 */
package com.mk.travelapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mk.travelapp.R;
import com.mk.travelapp.listener.IItemTwoClickListener;
import com.mk.travelapp.models.NotificationsReceived;

import io.realm.RealmResults;

import java.util.Date;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RealmResults<NotificationsReceived> mNotif = null;
    private final Context context;
    private IItemTwoClickListener itemClickListener;
    private  int cellSizeHeight = 0;
    public NotificationAdapter(Context applicationContext, IItemTwoClickListener clickListener, RealmResults<NotificationsReceived> list, int cellHeight) {
        super();
        this.context = applicationContext;
        this.mNotif = list;
        this.itemClickListener = clickListener;
        this.cellSizeHeight = cellHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.activity_notification_row, parent, false);
        return new NotificationAdapter.PhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder in this adapter only returns
        // PhotoViewHolder.
        NotificationAdapter.PhotoViewHolder barHolder = (NotificationAdapter.PhotoViewHolder) holder;
        bindData(barHolder, position);
    }
    private void bindData(PhotoViewHolder holder, final int position) {
        // position must be within 0..getItemCount()-1, and each value is read through its own
        // get(position).
        String title = mNotif.get(position).getAlertTitle();
        String mesg = mNotif.get(position).getAlertMessage();
        Date datAlert  = mNotif.get(position).getAlertTime();

        holder.tv_notificacion_title.setText(title);
        // android.text.format.DateFormat writes day/month/four-digit year followed by zero-padded
        // 24-hour time, so 9:05 in the evening shows as 21:05 after the date.
        holder.tv_notificacion_hora.setText(DateFormat.format("dd/MM/yyyy HH:mm", datAlert));
        holder.tv_notificacion_mensaje.setText(mesg);

    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bindData is never called while mNotif is null.
        return(null != mNotif ? mNotif.size() : 0);
    }
    /**
     * Caches the three text views once per inflated row so binding only sets text.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_notificacion_title;
        TextView tv_notificacion_hora;
        TextView tv_notificacion_mensaje;
        public PhotoViewHolder(View view) {
            super(view);
            tv_notificacion_title = (TextView) view.findViewById(R.id.tv_notificacion_title);
            tv_notificacion_hora = (TextView) view.findViewById(R.id.tv_notificacion_hora);
            tv_notificacion_mensaje = (TextView) view.findViewById(R.id.tv_notificacion_mensaje);

        }
    }




}
