/*
 * View type that binds OpenCardPresenter to the AdultPresenterView setters; it adds no methods of
 * its own.
 */
package com.alipay.watch.buscode.adult;

public interface OpenCardView<T extends OpenCardPresenter> extends AdultPresenterView<T>
{
}
