package com.alipay.watch.buscode.util;

import com.alipay.payinnovation.core.model.transport.response.TransportResultQueryResponse;

import util.text.StringUtils;

/** Kind of a ride result by its pageType: PAY (paid), ENTER (entered a station), EXIT (left one). */
public class TradeResultClassifier {
    public static boolean isPaySuccess(TransportResultQueryResponse result) {
        return StringUtils.equals("PAY", result.pageType);
    }

    public static boolean isEnterStation(TransportResultQueryResponse result) {
        return StringUtils.equals("ENTER", result.pageType);
    }

    public static boolean isExitStation(TransportResultQueryResponse result) {
        return StringUtils.equals("EXIT", result.pageType);
    }
}
