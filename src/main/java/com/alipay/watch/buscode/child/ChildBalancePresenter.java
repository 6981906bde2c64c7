/*
 * Child bus-code card presenter that blocks the code when the cached pocket-money balance is below
 * a limit read from the launch parameters, and lets the child notify a parent. needsLoginCheck
 * reads the balance, shows a warning whose button depends on whether a notification is stored for
 * today, and returns true to block. onErrorAction with flag 1 runs ParentNotifyTask and switches
 * the indicator to flag 2. Shared preferences in data_cache_file hold one date per message type;
 * markNotified writes it and isNotifiedToday compares against it. Close, card-list and
 * phone-processing actions open child activities.
 */
package com.alipay.watch.buscode.child;

import com.alipay.payinnovation.core.model.transport.vo.ErrorIndicator;
import com.alipay.watch.buscode.presenter.BusCodeCardPresenter;
import com.alipay.watch.buscode.presenter.BusCodeView;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.pocketmoney.PocketMoneyCache;
import com.alipay.watch.sdk.task.TaskExecutor;

import util.text.StringUtils;

import org.json.alipay.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChildBalancePresenter<T extends BusCodeView> extends BusCodeCardPresenter<T>
{

    /**
     * A yyyyMMdd string computed on first use and reused for the presenter's lifetime, so writes
     * and comparisons stay on the day first computed.
     */
    private String cachedDate;
    /**
     * Balance threshold in whole units. It is 10 unless initParams parses another value.
     */
    private int lowBalanceLimit;

    public ChildBalancePresenter(T view)
    {
        super(view);
        lowBalanceLimit = 10;
        cachedDate = "";
    }

    private boolean isNotifiedToday(String messageType)
    {
        // True only when the value stored under messageType plus _NOTIFIED equals today's date,
        // ignoring case. A missing key falls back to the default, which matches no date.
        return getToday().equalsIgnoreCase(SharedPrefsUtils.getString("data_cache_file", (new StringBuilder()).append(messageType).append("_NOTIFIED").toString(), ""));
    }

    private void showBalanceWarning(int limit)
    {
        // If a notification is already stored for today, the indicator uses flag 2. Otherwise it
        // uses flag 1, which onErrorAction handles by notifying the parent. The message, including
        // the limit, is the same in both cases.
        if (isNotifiedToday("CHILD_TRANSPORT_BALANCE_NOT_ENOUGH"))
        {
            view.showErrorIndicatorWithFlag(null, (new StringBuilder()).append("\u4F59\u989D\u4E0D\u8DB3").append(limit).append("\u5143\n").append("\u65E0\u6CD5\u4F7F\u7528\u4E58\u8F66\u7801").toString(), "\u5DF2\u901A\u77E5\u5BB6\u957F\u5145\u503C", 2, false);
            return;
        } else
        {
            view.showErrorIndicator(null, (new StringBuilder()).append("\u4F59\u989D\u4E0D\u8DB3").append(limit).append("\u5143\n").append("\u65E0\u6CD5\u4F7F\u7528\u4E58\u8F66\u7801").toString(), "\u544A\u8BC9\u5BB6\u957F\u53BB\u5145\u503C", 1);
            return;
        }
    }

    @Override
    public String currentAppOrTop()
    {
        return "30000019";
    }

    @Override
    public String getLogPrefix()
    {
        return "BusCode_";
    }

    final String getToday()
    {
        // Formats the current time once into eight digits: year, then month, then day.
        if (StringUtils.isEmpty(cachedDate))
        {
            cachedDate = (new SimpleDateFormat("yyyyMMdd")).format(new Date(System.currentTimeMillis()));
        }
        return cachedDate;
    }

    @Override
    protected void initParams(JSONObject jsonobject)
    {
        try
        {
            // A missing key gives 10. A non-numeric value such as "ten" throws, and the catch
            // resets the limit to 10. The base parameters are processed afterwards in every case.
            lowBalanceLimit = Integer.parseInt(jsonobject.optString("lowBalanceLimit", "10"));
        }
        catch (Throwable throwable)
        {
            lowBalanceLimit = 10;
        }
        super.initParams(jsonobject);
    }

    @Override
    public void loadCardList()
    {
        // Despite its name, this logs a Main_Close_Clk event and opens the child close activity
        // for result with request code 1.
        logEvent((new StringBuilder()).append(getLogPrefix()).append("Main_Close_Clk").toString());
        try
        {
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("micro_intent_target_activity", "com.alipay.watch.buscode.ui.child.BusCodeCloseChildActivity");
            startSliceForResult(jsonobject, 1);
            return;
        }
        catch (Throwable throwable)
        {
            WatchLogger.errorWithTagAndThrowable("BusCodeChildPresenter", "onStopClick ex", throwable);
        }
    }

    void markNotified(String messageType)
    {
        // Stores today's date under messageType plus _NOTIFIED, which makes isNotifiedToday return
        // true for the rest of that day.
        SharedPrefsUtils.putString("data_cache_file", (new StringBuilder()).append(messageType).append("_NOTIFIED").toString(), getToday());
    }

    @Override
    protected boolean needsLoginCheck()
    {
        // Returns true when the balance blocks the code. With the limit at 10, a balance of 9.80
        // splits to 9, which is below 10, so the warning, content and retry are shown and true is
        // returned. A balance of 10.00 gives 10, which is not below the limit, so it falls through
        // to false. An empty balance, or one whose integer part fails to parse (the exception is
        // logged), also returns false.
        String balance = PocketMoneyCache.getInstance().getBalance();
        try
        {
            if (!StringUtils.isEmpty(balance))
            {
                // Only the integer part of the balance is compared with the limit
                String parts[] = balance.split("\\.");
                if (parts.length > 0 && Integer.parseInt(parts[0]) < lowBalanceLimit)
                {
                    logExp((new StringBuilder()).append(getLogPrefix()).append("Main_BalanceNotEnough").toString());
                    showBalanceWarning(lowBalanceLimit);
                    view.showContent();
                    view.showRetry();
                    return true;
                }
            }
        }
        catch (Throwable throwable)
        {
            WatchLogger.errorWithTagAndThrowable("BusCodeChildPresenter", "checkBalance", throwable);
        }
        view.showLoading();
        view.hideLoading();
        return false;
    }

    @Override
    public void onErrorAction(ErrorIndicator errorIndicator, String message, String actionText, int flag)
    {
        // Flag 1 comes from the not-yet-notified warning. The parent notification runs in the
        // background while the indicator is redrawn at once with flag 2. All other flags go to the
        // base handler.
        if (flag == 1)
        {
            TaskExecutor.runInBackground(new ParentNotifyTask(this));
            view.showErrorIndicatorWithFlag(errorIndicator, message, "\u5DF2\u901A\u77E5\u5BB6\u957F\u5145\u503C", 2, false);
            logExp((new StringBuilder()).append(getLogPrefix()).append("Main_BalanceNotEnough_Clk").toString());
            return;
        } else
        {
            super.onErrorAction(errorIndicator, message, actionText, flag);
            return;
        }
    }

    @Override
    protected void openAction(String actionType, String content, String qrCode)
    {
        // Builds the same intent shape as the adult version, but targets the child phone-process
        // activity. A failed put is logged and the slice still starts.
        JSONObject jsonobject = new JSONObject();
        try
        {
            jsonobject.put("micro_intent_target_activity", "com.alipay.watch.buscode.ui.child.BusCodePhoneProcessChildActivity");
            jsonobject.put("actionType", actionType);
            jsonobject.put("content", content);
            jsonobject.put("qrcode", qrCode);
        }
        catch (Throwable throwable)
        {
            WatchLogger.errorWithTagAndThrowable("BusCodeChildPresenter", "jumpToPhoneProcess", throwable);
        }
        startSlice(jsonobject);
    }

    @Override
    protected void showCardSelector()
    {
        // Opens the child card list for result with request code 0. A failed put is only logged.
        JSONObject jsonobject = new JSONObject();
        try
        {
            jsonobject.put("micro_intent_target_activity", "com.alipay.watch.buscode.ui.child.BusCodeListChildActivity");
        }
        catch (Throwable throwable)
        {
            WatchLogger.errorWithTagAndThrowable("BusCodeChildPresenter", "jumpToCardList", throwable);
        }
        startSliceForResult(jsonobject, 0);
    }
}
