/*
 * Pager callbacks that report a page position as selected or unselected.
 */
package com.alipay.watch.ui.payment.fragment;

public interface PageSelectionListener {

    void onPageSelected(int pagePosition);

    void onPageUnselected(int pagePosition);
}
