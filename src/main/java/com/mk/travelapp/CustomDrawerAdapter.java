package com.mk.travelapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Drawer rows: the label and the active icon for items with status 1, the inactive icon for
 * items with status 0, which are also not clickable.
 */
public class CustomDrawerAdapter extends ArrayAdapter<DrawerItem> {

    private Context context;
    private List<DrawerItem> drawerItemList;
    private int layoutResID;

    public CustomDrawerAdapter(Context context, int layoutResourceID, List<DrawerItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        this.drawerItemList = listItems;
        this.layoutResID = layoutResourceID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutResID, parent, false);
        }
        DrawerItem dItem = drawerItemList.get(position);
        TextView itemName = (TextView) view.findViewById(R.id.drawer_itemName);
        ImageView icon = (ImageView) view.findViewById(R.id.drawer_icon);
        itemName.setText(dItem.getItemName());
        if (dItem.getStatus() == 1) {
            icon.setImageResource(dItem.getImgResID());
        } else {
            icon.setImageResource(dItem.getImgResIDInactive());
        }
        return view;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return drawerItemList.get(position).getStatus() == 1;
    }
}
