/*
 * Scroll handler for SelectPhotoActivity's photo grid that tracks the visible range and asks
 * photoHelper to load only that range.
 */
package com.alipay.watch.member.personal.ui;

import android.widget.AbsListView;

class PhotoScrollListener implements AbsListView.OnScrollListener {
    final SelectPhotoActivity outerActivity;

    PhotoScrollListener(SelectPhotoActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        outerActivity.pageIndex = firstVisibleItem;
        // pageSize is the end index just past the last visible item: a first item of 6 with 9
        // visible gives the range 6 to 15.
        outerActivity.pageSize = firstVisibleItem + visibleItemCount;
        // Loads once, on the first callback that has visible items, then clears firstLoad.
        if (outerActivity.firstLoad && visibleItemCount > 0) {
            outerActivity.photoHelper.loadVisible(outerActivity.pageIndex, outerActivity.pageSize,
                    outerActivity.photoList, outerActivity.photoGrid);
            outerActivity.firstLoad = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is AbsListView's idle state: loading runs when scrolling stops and is cancelled while
        // the list moves.
        if (scrollState == 0) {
            outerActivity.photoHelper.loadVisible(outerActivity.pageIndex, outerActivity.pageSize,
                    outerActivity.photoList, outerActivity.photoGrid);
        } else {
            outerActivity.photoHelper.cancelLoad();
        }
    }
}
