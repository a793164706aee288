// Stand-in for com.roughike.bottombar.BottomBar of the BottomBar library (com.roughike:bottom-bar 2.x), which is
// not served here. The child views declared inside it in the layout are its tabs, in order; only the members the
// app calls are here.
package com.roughike.bottombar;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {

    private OnTabSelectListener onTabSelectListener;
    private int currentTabPosition = 0;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a disabled tab does nothing, as in the library.
                    if (v.isEnabled()) {
                        selectTabAtPosition(position);
                    }
                }
            });
        }
    }

    /**
     * As in the library, the listener is told about the current tab at once.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && getChildCount() > 0) {
            listener.onTabSelected(getCurrentTabId());
        }
    }

    public View getTabAtPosition(int position) {
        return getChildAt(position);
    }

    /**
     * The listener runs only when the position changes, and before the new position is stored.
     */
    public void selectTabAtPosition(int position) {
        if (position != currentTabPosition && onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(getTabAtPosition(position).getId());
        }
        currentTabPosition = position;
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    @IdRes
    public int getCurrentTabId() {
        return getTabAtPosition(currentTabPosition).getId();
    }
}
