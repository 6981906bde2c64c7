/*
 * Shows a grid of try-out apps built from a fixed JSON list and launches the tapped app through
 * TryOutHomePresenter. A tap is throttled, logged, and registers the try-out dialog lifecycle
 * before the launch. Tapping the title starts a separate try-out app, 30000021. onDestroy
 * unregisters the helper.
 */
package com.alipay.watch.tryout;

import com.alibaba.fastjson.JSON;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.CustomGridView;
import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.ui.adapter.BoundAppAdapter;
import com.alipay.watch.f.rpc.TryOutDialogHelper;
import com.eg.android.AlipayGphone.x.R;

import java.util.ArrayList;

public class TryOutHomeActivity extends DialogMicroActivity<TryOutHomePresenter> {

    private BoundAppAdapter adapter;
    private CustomGridView gridView;

    /**
     * The same list instance is given to the adapter and is filled afterwards in createView.
     */
    private ArrayList<StaticAppConfigVO> appList = new ArrayList<>();

    @Override
    protected void createView() {
        setContentView(R.layout.activity_try_out);
        gridView = (CustomGridView) findViewById(R.id.main_gridview);
        adapter = new BoundAppAdapter(TryOutHomeActivity.this, appList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Taps for which ThrottleUtil.isRapidRepeat(1000L) reports a rapid repeat are ignored.
            if (!ThrottleUtil.isRapidRepeat(1000L)) {
                // The item is read back from the adapter by position, and its appId is logged
                // before the launch.
                StaticAppConfigVO staticAppConfigVO = (StaticAppConfigVO) gridView.getAdapter().getItem(position);
                logEvent("Try_Home_List_Click", staticAppConfigVO.appId);
                // Registered before launchApp. onDestroy calls unregister on the same helper.
                TryOutDialogHelper.getInstance().registerLifecycle();
                getPresenter().launchApp(staticAppConfigVO);
            }
        });
        findViewById(com.huawei.alipay.R.id.iv_title).setOnClickListener(v -> {
            TryOutDialogHelper.getInstance().startTryOutApp(TryOutHomeActivity.this, "30000021");
        });
        // Cleared first so a repeated createView does not duplicate entries. The list holds eight
        // apps, and their extInfos take different shapes: an object for the first two, an empty
        // string for the next two, absent for the three payment entries, and a JSON-encoded string
        // for the feedback app. TryOutHomePresenter.launchApp parses extInfos, so these shapes
        // decide what launch extras each app receives.
        appList.clear();
        appList.addAll(JSON.parseArray("[" +
                "{\"appId\":\"30000005\",\"appName\":\"蚂蚁森林\",\"appNickName\":\"childForest\",\"appPreCheck\":false,\"boothExtInfo\":\"\",\"extInfos\":{\"showEnergyRain\":\"false\",\"showEnergyProtect\":\"false\"},\"iconUrl\":\"ant_forest_icon\",\"nickName\":\"childForest\",\"requiredHardWare\":\"\"}," +
                "{\"appId\":\"30000031\",\"appName\":\"蚂蚁庄园\",\"appNickName\":\"AntFarm\",\"appPreCheck\":false,\"boothExtInfo\":\"\",\"extInfos\":{\"showEnergyRain\":\"false\",\"showEnergyProtect\":\"false\"},\"iconUrl\":\"manor_item_icon\",\"nickName\":\"AntFarm\",\"requiredHardWare\":\"\"}," +
                "{\"appId\":\"30000022\",\"appName\":\"我的积分\",\"appNickName\":\"Member_Point\",\"appPreCheck\":false,\"boothExtInfo\":\"\",\"extInfos\":\"\",\"iconUrl\":\"member_point_item_icon\",\"nickName\":\"Member_Point\",\"requiredHardWare\":\"\"}," +
                "{\"appId\":\"30000007\",\"appName\":\"行走捐\",\"appNickName\":\"PubWelfare\",\"appPreCheck\":false,\"boothExtInfo\":\"\",\"extInfos\":\"\",\"iconUrl\":\"steps_donate_icon\",\"nickName\":\"StepDonate\",\"requiredHardWare\":\"\"}," +
                "{\"appId\":\"30000002\",\"appName\":\"付钱码\",\"appNickName\":\"CodePay\",\"appPreCheck\":false,\"boothExtInfo\":\"\",\"iconUrl\":\"code_pay_item_icon\",\"nickName\":\"CodePay\",\"requiredHardWare\":\"\"}," +
                "{\"appId\":\"30000003\",\"appName\":\"扫码付\",\"appNickName\":\"ScanPay\",\"appPreCheck\":false,\"boothExtInfo\":\"\",\"iconUrl\":\"scan_pay_item_icon\",\"nickName\":\"ScanPay\",\"requiredHardWare\":\"camera\"}," +
                "{\"appId\":\"30000006\",\"appName\":\"收零花钱\",\"appNickName\":\"CollectMoney\",\"appPreCheck\":false,\"boothExtInfo\":\"\",\"iconUrl\":\"receive_money_item_icon\",\"nickName\":\"CollectMoney\",\"requiredHardWare\":\"\"}," +
                "{\"appId\":\"30000010\",\"appName\":\"反馈建议\",\"appNickName\":\"voiceFeedback\",\"appPreCheck\":false,\"boothExtInfo\":\"{\\\"appName\\\":{\\\"HuaWei\\\":\\\"投诉\\\"}}\",\"extInfos\":\"{\\\"dailyFeedbackLimit\\\":\\\"5\\\",\\\"enterWording\\\":{\\\"HuaWei\\\":\\\"说说你的投诉或\\\\n建议吧！\\\"},\\\"doneWording\\\":{\\\"HuaWei\\\":\\\"投诉或建议收到了\\\\n谢谢你～\\\"}}\",\"iconUrl\":\"feedback_item_icon\",\"nickName\":\"voiceFeedback\",\"requiredHardWare\":\"\"}]").toJavaList(StaticAppConfigVO.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. It pairs with the registerLifecycle calls made on a tap here
        // and in TryBindingActivity.
        TryOutDialogHelper.getInstance().unregister();
    }

    @Override
    protected TryOutHomePresenter initPresenter() {
        return new TryOutHomePresenter(this);
    }

}
