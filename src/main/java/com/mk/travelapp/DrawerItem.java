package com.mk.travelapp;

/**
 * One row of the navigation drawer: its label, the icon shown when active, the icon shown when
 * inactive, and its status (1 enabled, 0 disabled).
 */
public class DrawerItem {

    private String itemName;
    private int imgResID;
    private int imgResIDInactive;
    private int status;

    public DrawerItem(String itemName, int imgResID, int imgResIDInactive, int status) {
        this.itemName = itemName;
        this.imgResID = imgResID;
        this.imgResIDInactive = imgResIDInactive;
        this.status = status;
    }

    public String getItemName() {
        return itemName;
    }

    public int getImgResID() {
        return imgResID;
    }

    public int getImgResIDInactive() {
        return imgResIDInactive;
    }

    public int getStatus() {
        return status;
    }
}
