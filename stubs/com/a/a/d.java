package com.a.a;

import android.widget.AbsListView;

/**
 * Stand-in for the scroll listener of the same obfuscated list library: the list scrolls as
 * usual and nothing more happens.
 */
public class d implements AbsListView.OnScrollListener {
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
