package com.alipay.watch.member;

import android.app.Activity;

import com.alipay.watch.Steps;
import com.alipay.watch.micro.app.MicroApplicationManager;

import org.json.alipay.JSONObject;

import standin.gateway.Gateway;

/** Test steps of the member part: the gateway stand-in, opening an app by id. */
public final class MemberRun {
    private MemberRun() {
    }

    public static void gateway() {
        Gateway.stop();
        Gateway.start();
    }

    /** Opens the app the way the launcher does after its checks, and builds the page it starts. */
    public static <T extends Activity> T launch(String appId, Class<T> page, JSONObject params) {
        MicroApplicationManager.getInstance().launch(null, appId, params);
        return Steps.open(Steps.waitForStart(page.getSimpleName(), 5));
    }
}
