// Stand-in for com.roughike.bottombar.OnTabSelectListener of the BottomBar library (com.roughike:bottom-bar 2.x),
// which is not served here.
package com.roughike.bottombar;

import android.support.annotation.IdRes;

public interface OnTabSelectListener {
    void onTabSelected(@IdRes int tabId);
}
