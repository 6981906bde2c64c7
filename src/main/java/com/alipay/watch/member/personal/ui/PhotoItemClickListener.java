/*
 * Grid item handler for SelectPhotoActivity: it shows the preview layout, then loads the tapped
 * photo on TaskExecutor through PhotoLoadTask.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.watch.common.image.photo.PhotoInfo;
import com.alipay.watch.sdk.task.TaskExecutor;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final SelectPhotoActivity outerActivity;

    PhotoItemClickListener(SelectPhotoActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        outerActivity.previewLayout.setVisibility(View.VISIBLE);
        // The preview opens even for a position past the end of photoList, but a load starts only
        // when the position is in range.
        if (position < outerActivity.photoList.size()) {
            PhotoInfo photoInfo = (PhotoInfo) outerActivity.photoList.get(position);
            TaskExecutor.execute(new PhotoLoadTask(this, photoInfo));
        }
    }
}
