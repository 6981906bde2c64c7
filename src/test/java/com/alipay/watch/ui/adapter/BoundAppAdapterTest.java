/*
 * Builds one home-grid cell straight from BoundAppAdapter, without a home screen, and reads its
 * badge. A BillAuthActivity built and set up through Robolectric is the host the adapter is given,
 * and a new, empty GridView is the parent. The app's badge uses the wording style with 新 as its
 * content, and the cell must show that text in a visible view.
 */
package com.alipay.watch.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.AppBadgeInfo;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.ui.BillAuthActivity;
import com.eg.android.AlipayGphone.x.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home grid's cell: an app's wording badge shows its word at the cell's top end. */
@RunWith(RobolectricTestRunner.class)
public class BoundAppAdapterTest {

    @Test
    public void wordingBadgeShowsOnItsCell() {
        StaticAppConfigVO app = new StaticAppConfigVO();
        app.appId = "30000009";
        app.appName = "Bills";
        app.appBadgesInfo = new AppBadgeInfo();
        app.appBadgesInfo.appBadgeStyle = "wording";
        app.appBadgesInfo.appBadgeContent = "新";
        app.appBadgesInfo.appBadgeDisappearAfterClick = false;
        ArrayList<StaticAppConfigVO> apps = new ArrayList<>();
        apps.add(app);
        BillAuthActivity host = Robolectric.buildActivity(BillAuthActivity.class).setup().get();
        // Position 0 is the only app. A null convert view makes the adapter build a new cell.
        View cell = new BoundAppAdapter(host, apps).getView(0, null, new GridView(host));
        TextView badge = cell.findViewById(R.id.tv_pop_txt);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("新", badge.getText().toString());
    }
}
