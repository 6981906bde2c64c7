/*
 * Child variant of the bus code list, driven by BusCodeAddMoreChildPresenter. After the base
 * createView it recolours the add-more view and replaces its image with the child artwork, sized
 * 320 by 194 through AutoPxHelper.
 */
package com.alipay.watch.buscode.ui.child;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.watch.res.DrawableIds;
import com.alipay.watch.res.ViewIds;
import com.alipay.watch.buscode.child.BusCodeAddMoreChildPresenter;
import com.alipay.watch.buscode.ui.BaseBusCodeListActivity;
import com.alipay.watch.common.ui.auto.AutoPxHelper;

public class BusCodeListChildActivity extends BaseBusCodeListActivity<BusCodeAddMoreChildPresenter> {

    @Override
    protected BusCodeAddMoreChildPresenter initPresenter() {
        return new BusCodeAddMoreChildPresenter(this);
    }

    @Override
    protected void createView() {
        super.createView();

        addMoreView.setBackgroundColor(0xfff7b500);

        // The image is looked up inside addMoreView, so that view must already be built by
        // super.createView.
        ImageView imageView = (ImageView) addMoreView.findViewById(ViewIds.iv_buscode_add_more);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = AutoPxHelper.scaleIfResized(imageView, 320);
        layoutParams.height = AutoPxHelper.scaleIfResized(imageView, 194);
        imageView.setLayoutParams(layoutParams);

        imageView.setImageResource(DrawableIds.v2_buscode_add_more_content_child);
    }

}
