/*
 * Callbacks SaveImageTask uses to report whether the JPEG was written.
 */
package com.alipay.watch.luckymoney.presenter;

import com.alipay.watch.exposure.MicroView;

public interface SaveImageView extends MicroView<SaveImagePresenter> {

    void onSaveFailed();

    void onSaveSucceeded();
}
