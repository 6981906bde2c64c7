/*
 * View contract whose confirmDisable is called by DisabledCodePresenter when the status reports
 * not open.
 */
package com.alipay.watch.buscode.adult;

public interface DisabledCodeView<T extends DisabledCodePresenter> extends AdultPresenterView<T>
{

    public abstract void confirmDisable();
}
