package com.alipay.watch.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.scheme.SchemeHelper;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.gateway.GameHandlers;

/** A scheme URL the launcher parsed opens its app once the home screen has loaded the bound apps. */
@RunWith(RobolectricTestRunner.class)
public class SchemeEntryTest {
    @Rule
    public TestRule gateway = BindSteps.gateway();

    @Test
    public void startappUrlOpensItsApp() {
        BindSteps.bind();
        JSONObject bills = GameHandlers.app("30000009", "账单");
        bills.put("appPreCheck", false);
        GameHandlers.setBoothApps("bound_all_apps", Collections.singletonList(bills));
        GameHandlers.setBoothApps("bound_main_new_v2", Collections.singletonList(bills));
        // the watch has shown its home screen once, which fetched the bound apps
        BindSteps.open("30000001");
        BindSteps.awaitNext(WatchBoundMainActivity.class);
        BindSteps.waitUntil(() -> AppCenterManager.getInstance().isAppBound("30000009"));
        // later a scheme URL arrives: what MainActivity does with its intent's data behind the signature check
        SchemeHelper.getInstance().parseScheme("alipays://platformapi/startapp?appId=30000009&chInfo=watchface");
        BindSteps.open("30000001");
        BindSteps.awaitNext(WatchBoundMainActivity.class);
        BindSteps.waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && BillListActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
