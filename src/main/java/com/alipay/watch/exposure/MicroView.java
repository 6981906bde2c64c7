/*
 * Adds app lookup, new-intent, and pause/resume callbacks to the slice view contract.
 */
package com.alipay.watch.exposure;

import org.json.alipay.JSONObject;

public interface MicroView<T extends MicroPresenter> extends SliceView<T> {
    void findApp(String str);

    void newIntent(JSONObject jsonObject);

    void onPause2();

    void onResume2();
}
