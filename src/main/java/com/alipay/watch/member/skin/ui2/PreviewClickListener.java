/*
 * Toggles the shared expanded state of ImagePreviewAdapter on a click and reports the clicked
 * position.
 */
package com.alipay.watch.member.skin.ui2;

import android.view.View;

// 点击切换大小的监听器
class PreviewClickListener implements View.OnClickListener {
    final ImagePreviewAdapter owner;
    final int position;

    PreviewClickListener(ImagePreviewAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 构造最终展开状态后回调
        if (owner.listener != null) {
            // Flipped only when a listener exists, so without one clicks change nothing.
            owner.expanded = !owner.expanded;
            owner.listener.onToggle(position, owner.expanded);
        }
    }
}
