/*
 * findApp starts an OpenRedPacketTask for a packet id. The task reports back through the view,
 * either with the result or with a retry message to view.findApp; onCreate only defers to the
 * superclass.
 */
package com.alipay.watch.luckymoney.presenter;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

public class OpenRedPacketPresenter extends MicroPresenter<OpenRedPacketView> {
    public OpenRedPacketPresenter(OpenRedPacketView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject intentData) {
        super.onCreate(intentData);
    }

    public void findApp(String packetId) {
        TaskExecutor.execute(new OpenRedPacketTask(this, packetId));
    }

}
