package com.mk.travelapp.listener;

/**
 * Receives a tap on a list row, with the row's position.
 */
public interface IItemClickListener {
    void onItemClick(int position);
}
