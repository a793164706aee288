package com.mk.travelapp.listener;

/**
 * Receives a tap on a list row, with an id or position and the kind of element tapped.
 */
public interface IItemTwoClickListener {
    void onItemClick(int position, int type);
}
