/*
 * Shows an upgrade prompt dialog at most once per day, gated by a reminder interval that is kept
 * in shared preferences. showLowVersionDialog copies a LowVersionConfigVO into a ResourceInfo and
 * calls showUpgradeDialog. showUpgradeDialog checks the gates, inflates the upgrade layout and
 * offers either a single dismiss button or a cancel button plus a go-to-market button. The market
 * pair appears only when buildMarketIntent yields an intent that isMarketInstalled can resolve;
 * otherwise that path returns without showing anything.
 */
package com.alipay.watch.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.LowVersionConfigVO;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.model.ResourceInfo;
import com.alipay.watch.resource.DrawableRes;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;
import com.alipay.watch.resource.StyleRes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

import util.text.StringUtils;

public class UpgradeHelper {
    /**
     * Requires a summary other than "201", a non-empty title and icon url, and a priority of zero
     * or more, read as the reminder interval in days; if any check fails, nothing is shown. The
     * icon url field carries the body text here.
     */
    public static void showUpgradeDialog(final Context context, final ResourceInfo resourceInfo) {
        int intervalDays;
        if (resourceInfo == null) {
            return;
        }
        try {
            if (!StringUtils.equals(resourceInfo.getSummary(), "201") && !StringUtils.isEmpty(resourceInfo.getTitle()) && !StringUtils.isEmpty(resourceInfo.getIconUrl()) && (intervalDays = resourceInfo.getPriority()) >= 0) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                String today = simpleDateFormat.format(new Date());
                // With intervalDays 3, lastAllowedDay is the yyyyMMdd of three days ago; the 24L
                // keeps the millisecond product in long arithmetic.
                String lastAllowedDay = simpleDateFormat.format(new Date(System.currentTimeMillis() - (intervalDays * 24L * 60 * 60 * 1000)));
                // An empty default means the dialog shows on the first run. yyyyMMdd strings sort
                // in date order, so compareTo works as a date check: with interval 3, a day shown
                // four days back is below lastAllowedDay and passes, while one shown two days back
                // is above it and fails. Interval 0 passes every day except the one already
                // stored.
                String lastShownDay = SharedPrefsUtils.getString("data_cache_file", "upgrade_dialog_shown_date", "");
                WatchLogger.debugForModule("UpgradeHelper", "today: " + today + ", lastDay: " + lastAllowedDay + ", lastShownDay: " + lastShownDay);
                // show at most once a day and only after the reminder interval has passed
                if (!StringUtils.equals(today, lastShownDay) && (StringUtils.isEmpty(lastShownDay) || lastShownDay.compareTo(lastAllowedDay) <= 0)) {
                    // The day is stored before the dialog is built, so it counts as shown even
                    // when a later step returns early or throws.
                    SharedPrefsUtils.putString("data_cache_file", "upgrade_dialog_shown_date", today);
                    final Dialog dialog = new Dialog(context, StyleRes.DialogFullscreen);
                    // Neither the back key nor a touch outside closes it; only the buttons do.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setContentView(LayoutRes.dialog_upgrade);
                    ((TextView) dialog.findViewById(IdRes.tv_title)).setText(resourceInfo.getTitle());
                    ((TextView) dialog.findViewById(IdRes.tv_content)).setText(resourceInfo.getIconUrl());
                    ImageView picView = (ImageView) dialog.findViewById(IdRes.iv_pic);
                    TextView leftButton = (TextView) dialog.findViewById(IdRes.tv_left);
                    TextView rightButton = (TextView) dialog.findViewById(IdRes.tv_right);
                    // Built before the branch, and null when there is no detail.
                    Intent marketIntent = buildMarketIntent(resourceInfo.getDetail());
                    // No market detail: a single full-width button that only closes the dialog.
                    if (resourceInfo.getDetail() == null) {
                        if (StringUtils.isEmpty(resourceInfo.getSubtitle())) {
                            picView.setVisibility(View.GONE);
                        } else {
                            picView.setVisibility(View.VISIBLE);
                            ImageLoader.loadImage(resourceInfo.getSubtitle(), picView);
                        }
                        leftButton.setVisibility(View.GONE);
                        rightButton.setBackgroundResource(DrawableRes.upgrade_single_btn_bg);
                        rightButton.setOnClickListener(new DialogDismissListener(dialog));
                        dialog.show();
                        BehaviorLogger.logExposureWithParams("AppUpgrade_Upgrade_Main", "", "Default");
                    } else if (!isMarketInstalled(context, marketIntent)) {
                        return;
                    } else {
                        if (StringUtils.isEmpty(resourceInfo.getSubtitle())) {
                            picView.setVisibility(View.GONE);
                        } else {
                            picView.setVisibility(View.VISIBLE);
                            ImageLoader.loadImage(resourceInfo.getSubtitle(), picView);
                        }
                        leftButton.setVisibility(View.VISIBLE);
                        // The left button closes the dialog; the right one launches the market
                        // intent and then closes it.
                        leftButton.setOnClickListener(new DialogCloseListener(dialog));
                        rightButton.setBackgroundResource(DrawableRes.upgrade_right_btn_bg);
                        rightButton.setOnClickListener(new GoToMarketListener(context, marketIntent, dialog));
                        dialog.show();
                        BehaviorLogger.logExposureWithParams("AppUpgrade_Upgrade_Main", "", "MarketInstalled");
                    }
                }
            }
        } catch (Throwable th) {
            WatchLogger.errorWithTagAndThrowable("UpgradeHelper", "showUpgradeDialogIfNeeded UpgradeInfo", th);
        }
    }

    /**
     * The field mapping feeds showUpgradeDialog's gates: status becomes the summary checked
     * against "201", reminderInterval becomes the day count, content becomes the body text, and
     * the four market fields become the extra info used to build the intent.
     */
    public static void showLowVersionDialog(Context context, LowVersionConfigVO lowVersionConfigVO) {
        if (lowVersionConfigVO != null) {
            try {
                ResourceInfo resourceInfo = new ResourceInfo();
                resourceInfo.setTitle(lowVersionConfigVO.title);
                resourceInfo.setIconUrl(lowVersionConfigVO.content);
                resourceInfo.setSubtitle(lowVersionConfigVO.picUrl);
                resourceInfo.setSummary(lowVersionConfigVO.status);
                resourceInfo.setPriority(lowVersionConfigVO.reminderInterval);
                ResourceInfo.ExtraInfo extraInfo = new ResourceInfo.ExtraInfo();
                extraInfo.setCode(lowVersionConfigVO.marketInfoType);
                extraInfo.setLabel(lowVersionConfigVO.marketInfoUrl);
                extraInfo.setHint(lowVersionConfigVO.marketInfoactName);
                extraInfo.setValue(lowVersionConfigVO.marketInfoPkgName);
                // exInfos is optional; null or invalid JSON is dropped silently, and any keys
                // copied before a failure are kept.
                try {
                    JSONObject exInfos = new JSONObject(lowVersionConfigVO.exInfos);
                    Iterator<String> keys = exInfos.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        extraInfo.getExtras().put(key, exInfos.getString(key));
                    }
                } catch (Throwable th) {
                }
                // Detail is always set here, so this path never takes the single-button branch.
                resourceInfo.setDetail(extraInfo);
                showUpgradeDialog(context, resourceInfo);
            } catch (Throwable th2) {
                WatchLogger.errorWithTagAndThrowable("UpgradeHelper", "showUpgradeDialogIfNeeded lowVersionConfigVO", th2);
            }
        }
    }

    /**
     * True when at least one activity resolves the intent; a null intent or a PackageManager error
     * gives false.
     */
    private static boolean isMarketInstalled(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        try {
            return context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
        } catch (Throwable th) {
            WatchLogger.errorWithTagAndThrowable("UpgradeHelper", "isMarketInstalled", th);
            return false;
        }
    }

    /**
     * Label is a URI for an ACTION_VIEW intent, narrowed to the value package when one is given;
     * value plus hint set an explicit component, on a new intent if there was no label. With only
     * a hint, or with neither label nor value, the result is null. NEW_TASK is added because the
     * context may not be an Activity, and every extra is copied onto the intent.
     */
    private static Intent buildMarketIntent(ResourceInfo.ExtraInfo extraInfo) {
        Intent intent = null;
        if (extraInfo == null) {
            return null;
        }
        try {
            if (!StringUtils.isEmpty(extraInfo.getLabel())) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(extraInfo.getLabel()));
                if (!StringUtils.isEmpty(extraInfo.getValue())) {
                    intent.setPackage(extraInfo.getValue());
                }
            }
            if (!StringUtils.isEmpty(extraInfo.getValue()) && !StringUtils.isEmpty(extraInfo.getHint())) {
                if (intent == null) {
                    intent = new Intent();
                }
                intent.setClassName(extraInfo.getValue(), extraInfo.getHint());
            }
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                for (String key : extraInfo.getExtras().keySet()) {
                    intent.putExtra(key, extraInfo.getExtras().get(key));
                }
            }
        } catch (Throwable th) {
            WatchLogger.errorWithTagAndThrowable("UpgradeHelper", "getMarketIntent", th);
        }
        return intent;
    }
}
