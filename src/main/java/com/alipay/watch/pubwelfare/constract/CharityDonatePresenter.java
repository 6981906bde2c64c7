/*
 * Presents one donation item. onCreate either shows a notification message built from the bundle,
 * or loads the item detail and builds a fresh tradeNo. currentAppOrTop places the order through
 * DonateOrderTask. Its success resets retryCount and starts OrderQueryTask polling, paced by
 * retryDelays, until the order resolves or the delays run out.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemInfo;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

public class CharityDonatePresenter extends MicroPresenter<CharityDonateView> {

    /**
     * Built once in the detail branch of onCreate and read by both the order and query tasks, so
     * they refer to the same order.
     */
    String tradeNo;
    /**
     * Set by ItemDetailTask once details load. Until then it is null, which makes currentAppOrTop
     * return without doing anything.
     */
    CharityItemInfo itemInfo;
    // delays in ms between order status polls
    int[] retryDelays = new int[]{200, 500, 1000, 2000, 2000, 5000};
    /**
     * Index into retryDelays. DonateOrderTask resets it to 0, and OrderQueryTask advances it after
     * each scheduled query, so at most six delayed re-queries follow one order.
     */
    volatile int retryCount = 0;

    public CharityDonatePresenter(CharityDonateView view) {
        super(view);
    }

    @Override
    protected void onCreate(org.json.alipay.JSONObject bundle) {
        super.onCreate(bundle);

        String source = bundle.o("source");
        boolean hasTitle = bundle.h("title");
        // A source of "fromNotify", or a bundle with a title, selects the notification branch; no
        // item is loaded and tradeNo stays null there.
        if ("fromNotify".equals(source) || hasTitle) {
            // notification message
            String title = bundle.o("title");
            String actionUrl = bundle.o("actionUrl");
            String description = bundle.o("description");
            String picUrl = bundle.o("picUrl");
            view.showNotifyMessage(title, actionUrl, description, picUrl);

            logExp("CharityDonate_Msg");
        } else {
            String itemId = bundle.o("donateItemId");

            view.onResume2();
            loadItemDetail(itemId);

            // terminal type + timestamp + 10 random digits
            String millis = Long.toString(System.currentTimeMillis());
            // Math.random() is below 1, so the product is below 10^10 and fits in ten digits;
            // %010d pads it to exactly ten, e.g. 42 becomes 0000000042.
            tradeNo = "" + DeviceIdentity.getTerminalType() + millis + String.format("%010d", (long) (Math.random() * 1e10));

            logExp("CharityDonate_Detail");
        }
    }

    private void loadItemDetail(String itemId) {

        TaskExecutor.execute(new ItemDetailTask(this, itemId));
    }

    final void queryOrderStatus() {
        TaskExecutor.execute(new OrderQueryTask(this));
    }

    public void currentAppOrTop() {
        if (itemInfo == null) {
            return;
        }

        view.setLoading(true);

        TaskExecutor.execute(new DonateOrderTask(this));
        logEvent("CharityDonate_Detail_Main_Clk",  "", tradeNo);
    }
}
