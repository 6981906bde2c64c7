/*
 * Decides what an error indicator's button does. hasActionButton decides whether an indicator with
 * content gets a button label. performAction sends the indicator's actionType to one of three
 * presenter methods.
 */
package com.alipay.watch.buscode.util;

import com.alipay.payinnovation.core.model.transport.vo.ErrorIndicator;
import com.alipay.watch.buscode.presenter.BusCodeCardPresenter;

import util.text.StringUtils;

/** The button of a card-data error: SWITCH_CARD picks another card, REFRESH fetches again, else the phone step. */
public class ErrorIndicatorActions {
    public static boolean hasActionButton(ErrorIndicator indicator) {
        return indicator != null && !StringUtils.isEmpty(indicator.actionButton);
    }

    /**
     * A null indicator or an unknown actionType falls through to onIndicatorAction. For a null
     * indicator that method only logs the click and opens nothing.
     */
    public static void performAction(BusCodeCardPresenter presenter, ErrorIndicator indicator) {
        if (indicator != null && "SWITCH_CARD".equals(indicator.actionType)) {
            presenter.onSwitchClickIndicator();
        } else if (indicator != null && "REFRESH".equals(indicator.actionType)) {
            presenter.onRefreshIndicator();
        } else {
            presenter.onIndicatorAction(indicator);
        }
    }
}
