/*
 * View contract for the adult status screens: the presenter's onCreate pushes the tracking key and
 * the tip text into it.
 */
package com.alipay.watch.buscode.adult;

import com.alipay.watch.exposure.MicroView;

public interface AdultPresenterView<T extends AdultPresenterBase> extends MicroView<T>
{

    public abstract void setTrackingKey(String qrcode);

    public abstract void setTipText(String label);
}
