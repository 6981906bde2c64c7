/*
 * Contract for a view that owns a presenter, launches further slices and can finish.
 */
package com.alipay.watch.exposure;

import org.json.alipay.JSONObject;

public interface SliceView<T extends MicroPresenter> {
    T getPresenter();

    void startSlice(JSONObject jsonObject);

    void startSliceForResult(JSONObject jsonObject, int requestCode);

    void finish();
}
