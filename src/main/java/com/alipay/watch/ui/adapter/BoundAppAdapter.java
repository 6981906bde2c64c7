/*
 * Fills an adapter view with bound apps, showing each app's icon, a display name and optional
 * badges. Badges come from two sources: a map keyed by app id, filled through setBadges, and the
 * badge carried on each app config. getView decides which of the two qualify, resets the recycled
 * row's badge views, and then applies the chosen ones. The display name may be overridden from
 * JSON in boothExtInfo. An exposure log is written once per app id for the adapter's lifetime.
 */
package com.alipay.watch.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.AppBadgeInfo;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.common.activities.BaseMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.ui.widget.AWUImageView;
import com.alipay.watch.common.utils.CacheManager;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.log.WatchLogger;
import com.eg.android.AlipayGphone.x.R;
import util.text.StringUtils;
import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BoundAppAdapter extends BaseAdapter {
    private BaseMicroActivity activity;
    private ArrayList<StaticAppConfigVO> apps;
    /**
     * setBadges refreshes this map without notifying the view, so rows change only the next time
     * getView runs.
     */
    private Map<String, AppBadgeInfo> badgeMap = new HashMap<>();
    /**
     * Never cleared, so scrolling an app back into view does not log its exposure again.
     */
    private Set<String> exposedIds = new HashSet<>();

    public BoundAppAdapter(BaseMicroActivity activity, ArrayList<StaticAppConfigVO> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // A view from the recycler already carries its ViewHolder as a tag, so findViewById runs
        // only for newly inflated rows.
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.bound_page_item, parent, false);
            holder = new ViewHolder();
            holder.icon = (AWUImageView) view.findViewById(R.id.iv_item);
            holder.title = (TextView) view.findViewById(R.id.tv_item);
            holder.dotBadge = (TextView) view.findViewById(R.id.tv_pop_dot);
            holder.wordingBadge = (TextView) view.findViewById(R.id.tv_pop_txt);
            holder.animationBadge = (LottieAnimationView) view.findViewById(R.id.lt_pop);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        StaticAppConfigVO app = apps.get(position);
        // Deduplicated by appId, but the log key is built from nickName.
        if (!exposedIds.contains(app.appId)) {
            activity.logExp(LogConfigProvider.joinKey("Bound", "Main", app.nickName));
            exposedIds.add(app.appId);
        }

        boolean needShowWordingBadge = false;
        boolean needShowAnimationBadge = false;
        String appName = app.appName;
        // If boothExtInfo is missing or malformed, or lacks the nested name, the default appName
        // is kept; parse failures are logged, not thrown.
        if (!StringUtils.isEmpty(app.boothExtInfo)) {
            try {
                JSONObject bootInfo = new JSONObject(app.boothExtInfo);
                JSONObject appNameInfo = bootInfo.m("appName");
                if (appNameInfo.h("HuaWei")) {
                    appName = appNameInfo.o("HuaWei");
                }
            } catch (Throwable ex) {
                WatchLogger.errorThrowable(ex);
            }
        }

        holder.icon.setResourceTag("home_app_center_icon_" + app.appId);
        holder.title.setText(appName);
        holder.icon.setImageUrlWithDefault(app.iconUrl, R.drawable.icon_default);

        AppBadgeInfo appBadgeInfo = badgeMap.get(app.appId);
        AppBadgeInfo appBadgesInfo = app.appBadgesInfo;
        // A set badge qualifies if it does not disappear after a click, or if the cache holds an
        // entry for appId concatenated with its version. For example, appId "A1" with version "3"
        // checks the key "A13".
        if (appBadgeInfo != null && (!appBadgeInfo.appBadgeDisappearAfterClick || CacheManager.getInstance().hasDataCache(app.appId + appBadgeInfo.appBadgeVersion))) {
            needShowWordingBadge = true;
        }
        // Despite its name, needShowAnimationBadge only means "apply the app's own badge". It is
        // set for dot and wording styles too. When it is set alongside the other flag,
        // appBadgeInfo is non-null, because needShowWordingBadge can only be true in that case.
        if (appBadgesInfo != null && (!appBadgesInfo.appBadgeDisappearAfterClick || CacheManager.getInstance().hasDataCache(app.appId + appBadgesInfo.appBadgeVersion))) {
            // the app's own badge shows when no set badge shows, or when exactly one of the two is an animation
            if (!needShowWordingBadge || (StringUtils.equals(appBadgeInfo.appBadgeStyle, "animation") && !StringUtils.equals(appBadgesInfo.appBadgeStyle, "animation"))) {
                needShowAnimationBadge = true;
            } else if (!StringUtils.equals(appBadgeInfo.appBadgeStyle, "animation") && StringUtils.equals(appBadgesInfo.appBadgeStyle, "animation")) {
                needShowAnimationBadge = true;
            }
        }

        // A recycled row may still show an earlier app's badge or animation, so all badge views
        // are reset before anything is applied.
        hideDotBadge(holder);
        resetIconView(holder);
        hideWordingBadge(holder);
        if (!needShowWordingBadge && !needShowAnimationBadge) {
            return view;
        }
        // When both badges apply, the set badge is applied first and the app's own badge second,
        // on top of it.
        if (needShowWordingBadge) {
            applyBadge(holder, appBadgeInfo);
        }
        if (needShowAnimationBadge) {
            applyBadge(holder, appBadgesInfo);
        }
        return view;
    }

    private void applyBadge(ViewHolder holder, AppBadgeInfo badgeInfo) {
        // A style other than these three draws nothing.
        switch(badgeInfo.appBadgeStyle) {
            case "dot":
                showDotBadge(holder);
                break;
            case "wording":
                applyWordingBadge(holder, badgeInfo);
                break;
            case "animation":
                applyAnimationBadge(holder, badgeInfo);
                break;
        }
    }

    /**
     * Copies the entries, so later changes to the caller's map are not seen. Passing null just
     * clears the map.
     */
    public void setBadges(Map<String, AppBadgeInfo> badges) {
        badgeMap.clear();
        if (badges != null) {
            badgeMap.putAll(badges);
        }
    }

    private void hideDotBadge(ViewHolder holder) {
        holder.dotBadge.setVisibility(View.INVISIBLE);
    }

    private void showDotBadge(ViewHolder holder) {
        holder.dotBadge.setVisibility(View.VISIBLE);
    }

    private void applyWordingBadge(ViewHolder holder, AppBadgeInfo badgeInfo) {
        holder.wordingBadge.setVisibility(View.VISIBLE);
        holder.wordingBadge.setText(badgeInfo.appBadgeContent);

        RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) holder.wordingBadge.getLayoutParams();
        // The right margin shrinks as the text grows: 1 character gets 16, 2 get 8, and longer
        // text gets 0. Each is scaled against the dot badge's sizing. The layout params object is
        // changed in place.
        if (badgeInfo.appBadgeContent.length() == 1) {
            lp.rightMargin = AutoPxHelper.scaleIfResized(holder.dotBadge, 16);
        } else if (badgeInfo.appBadgeContent.length() == 2) {
            lp.rightMargin = AutoPxHelper.scaleIfResized(holder.dotBadge, 8);
        } else {
            lp.rightMargin = AutoPxHelper.scaleIfResized(holder.dotBadge, 0);
        }
    }

    private void hideWordingBadge(ViewHolder holder) {
        holder.wordingBadge.setVisibility(View.INVISIBLE);
    }

    /**
     * Undoes applyAnimationBadge, which hides the icon and loops an animation that would otherwise
     * keep running on a recycled row.
     */
    private void resetIconView(ViewHolder holder) {
        holder.icon.setVisibility(View.VISIBLE);
        holder.animationBadge.setVisibility(View.INVISIBLE);
        holder.animationBadge.cancelAnimation();
    }

    /**
     * appBadgeContent is used as an asset folder name: images are read from its images subfolder
     * and the animation from its data.json. The animation replaces the icon and loops forever.
     * Load failures reach WatchLogger through the failure listener, and other exceptions are
     * caught and logged.
     */
    private void applyAnimationBadge(ViewHolder holder, AppBadgeInfo badgeInfo) {
        try {
            holder.icon.setVisibility(View.INVISIBLE);
            holder.animationBadge.setVisibility(View.VISIBLE);
            holder.animationBadge.cancelAnimation();
            holder.animationBadge.setFailureListener(WatchLogger::errorThrowable);
            holder.animationBadge.setImageAssetsFolder(badgeInfo.appBadgeContent + "/images");
            holder.animationBadge.setAnimation(badgeInfo.appBadgeContent + "/data.json");
            holder.animationBadge.setRepeatMode(LottieDrawable.RESTART);
            holder.animationBadge.setRepeatCount(LottieDrawable.INFINITE);
            holder.animationBadge.playAnimation();
        } catch (Exception ex) {
            WatchLogger.errorThrowable(ex);
        }
    }

    private static class ViewHolder {
        AWUImageView icon;
        TextView title;
        TextView dotBadge;
        LottieAnimationView animationBadge;
        TextView wordingBadge;
    }
}
