/*
 * Shows staff contacts from a Realm result as activity_contactos_staffrow rows with a name, phone
 * number and circular photo. bindData writes the text and wires the icon to report the position
 * with code 13 to IItemTwoClickListener. It then loads the photo through
 * ContentManager.LoadImageFromStorage, using a path built from the staff id, and wraps it in a
 * RoundedBitmapDrawable made circular. onCreateViewHolder and onBindViewHolder only inflate, cast
 * and delegate to bindData.
 */
package com.mk.travelapp.adapter;

import android.content.Context;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mk.travelapp.R;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.listener.IItemTwoClickListener;
import com.mk.travelapp.models.StaffContacts;

import io.realm.RealmResults;

public class StaffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RealmResults<StaffContacts> mStaff = null;
    private final Context context;
    private IItemTwoClickListener itemClickListener;
    private  int cellSizeHeight = 0;
    /**
     * Stores the list by reference, so getItemCount follows its current size. The context is later
     * used for inflation, resources and image loading.
     */
    public StaffAdapter(Context applicationContext, IItemTwoClickListener clickListener, RealmResults<StaffContacts> list, int cellHeight) {
        super();
        this.context = applicationContext;
        this.mStaff = list;
        this.itemClickListener = clickListener;
        this.cellSizeHeight = cellHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.activity_contactos_staffrow, parent, false);
        return new StaffAdapter.PhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder in this adapter only returns PhotoViewHolder.
        StaffAdapter.PhotoViewHolder barHolder = (StaffAdapter.PhotoViewHolder) holder;
        bindData(barHolder, position);
    }
    private void bindData(final PhotoViewHolder holder, final int position) {
        // position must lie in 0..getItemCount()-1, and each value is read through its own
        // get(position).
        String name = mStaff.get(position).getName();
        String tel = mStaff.get(position).getPhoneNumber();
        mStaff.get(position).getUrlImage();

        holder.tv_staff_name.setText(name);
        holder.tv_staff_telefono.setText(tel);

        // Replaced on every bind, so the icon reports the position of the item now in the row.
        holder.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position,13);
            }
        });
        // The path is "/STAFF" + id + ".jpg", so id 7 gives /STAFF7.jpg. The file is read on every
        // bind, including when a row is recycled.
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), ContentManager.LoadImageFromStorage(context, "/STAFF"+mStaff.get(position).getId()+".jpg"));
        // setCircular(true) clips the drawn bitmap to a circle instead of a rectangle.
        circularBitmapDrawable.setCircular(true);
        holder.tv_staff_image.setImageDrawable(circularBitmapDrawable);

    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bindData never reads from a null mStaff.
        return(null != mStaff ? mStaff.size() : 0);
    }

    /**
     * Looks up the row's views once per inflated row; tv_staff_image is the view with id
     * img_staff_photo and receives the circular photo.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        TextView tv_staff_name;
        TextView tv_staff_telefono;
        LinearLayout rl_detalle_staff_orow;
        ImageView tv_staff_image;
        ImageView iv_icon;


        public PhotoViewHolder(View view) {
            super(view);
            rl_detalle_staff_orow = (LinearLayout) view.findViewById(R.id.rl_detalle_staff_orow);
            tv_staff_name = (TextView) view.findViewById(R.id.tv_staff_name);
            tv_staff_telefono = (TextView) view.findViewById(R.id.tv_staff_telefono);
            tv_staff_image = (ImageView) view.findViewById(R.id.img_staff_photo);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        }
    }




}
