/*
 * Child variant of the add-more screen that reuses the base layout and presenter wiring and
 * supplies a ChildAddMorePresenter. After the base createView it recolours the scroll view and
 * swaps in the child artwork at a 320 by 194 size, scaled by AutoPxHelper.
 */
package com.alipay.watch.buscode.ui.child;

import android.view.ViewGroup;

import com.alipay.watch.res.DrawableIds;
import com.alipay.watch.buscode.child.ChildAddMorePresenter;
import com.alipay.watch.buscode.ui.BaseBusCodeAddMoreActivity;
import com.alipay.watch.common.ui.auto.AutoPxHelper;

public class BusCodeAddMoreChildActivity extends BaseBusCodeAddMoreActivity<ChildAddMorePresenter> {

    @Override
    protected ChildAddMorePresenter initPresenter() {
        return new ChildAddMorePresenter(this);
    }

    @Override
    protected void createView() {
        // The base layout must be built first; rootView and addMoreImage are only used after
        // super.createView() returns.
        super.createView();

        scrollView.setBackgroundColor(0xfff7b500);

        ViewGroup.LayoutParams layoutParams = addMoreImage.getLayoutParams();
        // The layout params object is changed in place and then set back on the view so the new
        // size takes effect.
        layoutParams.width = AutoPxHelper.scaleIfResized(addMoreImage, 320);
        layoutParams.height = AutoPxHelper.scaleIfResized(addMoreImage, 194);
        addMoreImage.setLayoutParams(layoutParams);

        addMoreImage.setImageResource(DrawableIds.v2_buscode_add_more_content_child);
    }

}
