/*
 * Response for the notification list. It carries the entries, one popup entry, an unread count and
 * a list of ActivityInfo.
 */
package com.alipay.payinnovation.core.model.notify;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;
import com.alipay.payinnovation.core.model.propaganda.ActivityInfo;

import java.io.Serializable;
import java.util.List;

public class WatchNotifyListRes extends BaseRpcResponse implements Serializable {

    public List<WatchNotifyCharityInfo> watchNotifyCharityInfoList;

    public WatchNotifyCharityInfo popupWatchNotifyInfo;

    /**
     * Declared as Integer rather than int, so it stays null until a count is set.
     */
    public Integer unreadAmount;

    public List<ActivityInfo> activityList;

}
