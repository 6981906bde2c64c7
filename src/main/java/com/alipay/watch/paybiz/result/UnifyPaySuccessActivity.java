/*
 * Watch screen shown after a payment, acting as the view for PaySuccessPresenter. The presenter
 * reads its launch arguments and pushes title, amounts, discount, memo and buttons into the views
 * cached in createView, then pushes activity items once the activity list arrives. Colours and
 * backgrounds follow the presenter's light style flag, read through currentAppOrTop. Minor
 * activities arrive in groups of up to three, each inflated into its own row; the first group's
 * call clears the old rows, so a re-render replaces the list. Taps on activities are throttled,
 * logged and handed back to the presenter.
 */
package com.alipay.watch.paybiz.result;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.propaganda.ActivityInfo;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.paybiz.result.presenter.PaySuccessPresenter;
import com.alipay.watch.paybiz.result.presenter.PaySuccessView;
import com.alipay.watch.r.DrawableRes;
import com.alipay.watch.r.IdRes;
import com.alipay.watch.r.LayoutRes;

import org.json.alipay.JSONObject;

import java.util.List;

public class UnifyPaySuccessActivity extends DialogMicroActivity<PaySuccessPresenter> implements PaySuccessView<PaySuccessPresenter> {

    /**
     * These fields are assigned in createView, and the show and hide methods below dereference
     * them without null checks.
     */
    private AutoPxView autoPxView;
    private ScrollView scrollView;
    private TextView titleView;
    private TextView memoView;
    private LinearLayout amountLayout;
    private TextView amountSymbolView;
    private TextView amountView;
    private TextView discountAmountView;
    private RelativeLayout discountLayout;
    private RelativeLayout bottomButtonLayout;
    private TextView confirmView;
    private ImageView majorActivityImage;
    private LinearLayout minorActivitiesLayout;

    /**
     * Light style uses a drawable background with fixed dark text and a separate discount colour;
     * the default style uses white text on a black background.
     */
    @Override
    public void applyTextStyle() {
        // currentAppOrTop returns the presenter's useLightStyle flag, which comes from the launch
        // arguments.
        if (getPresenter().currentAppOrTop()) {
            scrollView.setBackgroundResource(DrawableRes.bg_paybiz_unify_pay_success_light);
            titleView.setTextColor(0xFF333333);
            amountView.setTextColor(0xFF333333);
            amountSymbolView.setTextColor(0xFF333333);
            memoView.setTextColor(0xFF333333);
            discountAmountView.setTextColor(0xFFE50365);
        } else {
            titleView.setTextColor(Color.WHITE);
            amountView.setTextColor(Color.WHITE);
            amountSymbolView.setTextColor(Color.WHITE);
            memoView.setTextColor(Color.WHITE);
            discountAmountView.setTextColor(Color.WHITE);
            scrollView.setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * Reveals the amount row, which stays hidden unless the presenter has a real amount. The
     * currency symbol view is only recoloured here and never given text.
     */
    @Override
    public void showAmount(String amount) {
        amountLayout.setVisibility(View.VISIBLE);
        amountView.setText(amount);
    }

    /**
     * Receives the full label, which the presenter has already prefixed.
     */
    @Override
    public void showDiscount(String discount) {
        discountLayout.setVisibility(View.VISIBLE);
        discountAmountView.setText(discount);
    }

    /**
     * The presenter calls this only when there is no real amount to show.
     */
    @Override
    public void showMemo(String memo) {
        memoView.setText(memo);
        memoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Can run more than once, from bindArguments and again from showActivities. Each call attaches
     * a new CloseClickListener, replacing the earlier one.
     */
    @Override
    public void showConfirmButton(String confirmText) {
        confirmView.setText(confirmText);
        bottomButtonLayout.setVisibility(View.VISIBLE);
        confirmView.setVisibility(View.VISIBLE);
        confirmView.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Hides only the confirm text; the visibility of the bottom layout is left unchanged.
     */
    @Override
    public void hideConfirmButton() {
        confirmView.setVisibility(View.GONE);
    }

    @Override
    public void hideMajorActivityImage() {
        majorActivityImage.setVisibility(View.GONE);
    }

    /**
     * A null activity just hides the image. Otherwise the image is loaded from bgUrl, the bottom
     * layout and the image are shown, and taps go to a new MajorActivityClickListener.
     */
    @Override
    public void showMajorActivity(ActivityInfo activityInfo) {
        if (activityInfo == null) {
            majorActivityImage.setVisibility(View.GONE);
        } else {
            ImageLoader.loadTaggedImage(activityInfo.bgUrl, -1, majorActivityImage);
            bottomButtonLayout.setVisibility(View.VISIBLE);
            majorActivityImage.setVisibility(View.VISIBLE);
            majorActivityImage.setOnClickListener(new MajorActivityClickListener(this, activityInfo));
        }
    }

    /**
     * Used when only minor activities exist; GONE removes the bottom area's space entirely.
     */
    @Override
    public void hideBottomButton() {
        bottomButtonLayout.setVisibility(View.GONE);
    }

    /**
     * Renders one group of up to three activities into a freshly inflated row and appends it.
     * showItemBg is true only for the presenter's first group. That call clears earlier rows,
     * makes the row transparent and, when there is no major activity, shows the group background.
     * Later groups get a solid row colour and keep unused slots INVISIBLE rather than GONE.
     * Example: five activities arrive as a call with 3 items and then a call with 2; the second
     * row marks slot 2 INVISIBLE.
     */
    @Override
    public void showMinorActivities(List<ActivityInfo> activities, boolean hasMajorActivity, boolean showItemBg) {
        // A null or empty group adds nothing and also leaves the existing rows in place.
        if (activities != null && !activities.isEmpty()) {
            RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(this).inflate(LayoutRes.item_unify_pay_success_acitivities, minorActivitiesLayout, false);
            RelativeLayout bgLayout = itemLayout.findViewById(IdRes.rl_bg);
            ImageView firstBgView = itemLayout.findViewById(IdRes.iv_first_bg);
            ImageView firstFgView = itemLayout.findViewById(IdRes.iv_first_fg);
            // The two branches differ only in the solid row colour and in which drawables fill the
            // first slot's background and foreground.
            if (getPresenter().currentAppOrTop()) {
                if (showItemBg) {
                    // Clearing on the first group lets showActivities run again, as it does after
                    // a major claim, without duplicating rows.
                    minorActivitiesLayout.removeAllViews();
                    if (!hasMajorActivity) {
                        bgLayout.setVisibility(View.VISIBLE);
                    }

                    itemLayout.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    itemLayout.setBackgroundColor(Color.WHITE);
                }

                firstBgView.setImageResource(DrawableRes.bg_paybiz_unify_pay_success_minor_activities_light);
                firstFgView.setImageResource(DrawableRes.fg_paybiz_unify_pay_success_rewards_light);
            } else {
                if (showItemBg) {
                    minorActivitiesLayout.removeAllViews();
                    if (!hasMajorActivity) {
                        bgLayout.setVisibility(View.VISIBLE);
                    }

                    itemLayout.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    itemLayout.setBackgroundColor(Color.BLACK);
                }

                firstBgView.setImageResource(DrawableRes.bg_paybiz_unify_pay_success_minor_activities);
                firstFgView.setImageResource(DrawableRes.fg_paybiz_unify_pay_success_rewards);
            }

            // The row layout has three fixed slots, and each slot is looked up together with its
            // logo and description views.
            RelativeLayout activity0Layout = itemLayout.findViewById(IdRes.rl_activity_0);
            ImageView logo0View = activity0Layout.findViewById(IdRes.iv_logo_0);
            TextView desc0View = activity0Layout.findViewById(IdRes.tv_desc_0);

            RelativeLayout activity1Layout = itemLayout.findViewById(IdRes.rl_activity_1);
            ImageView logo1View = activity1Layout.findViewById(IdRes.iv_logo_1);
            TextView desc1View = activity1Layout.findViewById(IdRes.tv_desc_1);

            RelativeLayout activity2Layout = itemLayout.findViewById(IdRes.rl_activity_2);
            ImageView logo2View = activity2Layout.findViewById(IdRes.iv_logo_2);
            TextView desc2View = activity2Layout.findViewById(IdRes.tv_desc_2);

            // Unused slots depend on showItemBg: GONE removes their space, while INVISIBLE keeps
            // it.
            if (activities.size() == 1) {
                if (showItemBg) {
                    activity1Layout.setVisibility(View.GONE);
                    activity2Layout.setVisibility(View.GONE);
                } else {
                    activity1Layout.setVisibility(View.INVISIBLE);
                    activity2Layout.setVisibility(View.INVISIBLE);
                }

                bindActivityItem(activity0Layout, logo0View, desc0View, (ActivityInfo) activities.get(0));
            } else if (activities.size() == 2) {
                if (showItemBg) {
                    activity2Layout.setVisibility(View.GONE);
                } else {
                    activity2Layout.setVisibility(View.INVISIBLE);
                }

                bindActivityItem(activity0Layout, logo0View, desc0View, (ActivityInfo) activities.get(0));
                bindActivityItem(activity1Layout, logo1View, desc1View, (ActivityInfo) activities.get(1));
            } else {
                // Three or more items fill all slots, and items past index 2 are not shown; the
                // presenter passes at most three per call.
                bindActivityItem(activity0Layout, logo0View, desc0View, (ActivityInfo) activities.get(0));
                bindActivityItem(activity1Layout, logo1View, desc1View, (ActivityInfo) activities.get(1));
                bindActivityItem(activity2Layout, logo2View, desc2View, (ActivityInfo) activities.get(2));
            }

            // Rows are appended, so successive groups stack in the order they are sent.
            minorActivitiesLayout.addView(itemLayout);
        }
    }

    /**
     * Inflates the layout and caches every view used by the show and hide methods, then applies
     * the top and circle paddings of the AutoPxView.
     */
    @Override
    protected void createView() {
        this.setContentView(LayoutRes.activity_unify_pay_success_layout);
        autoPxView = findViewById(IdRes.apv_main);
        scrollView = findViewById(IdRes.sv_main);
        titleView = findViewById(IdRes.tv_title);
        memoView = findViewById(IdRes.tv_memo);
        amountLayout = findViewById(IdRes.ll_amount);
        amountSymbolView = findViewById(IdRes.tv_amount_symbol);
        amountView = findViewById(IdRes.tv_amount);
        discountAmountView = findViewById(IdRes.tv_discount_amount);
        discountLayout = findViewById(IdRes.rl_discount);
        bottomButtonLayout = findViewById(IdRes.rl_bottom_btn);
        confirmView = findViewById(IdRes.tv_confirm);
        majorActivityImage = findViewById(IdRes.iv_major_activity);
        minorActivitiesLayout = findViewById(IdRes.ll_minor_activities);
        autoPxView.applyTopPadding();
        autoPxView.applyCirclePadding();
    }

    /**
     * Each screen instance gets its own presenter and passes itself in as the view.
     */
    @Override
    protected PaySuccessPresenter initPresenter() {
        return new PaySuccessPresenter(this);
    }

    /**
     * Binds one slot: it loads the logo, may recolour the subtitle from extInfo, sets or hides the
     * subtitle, wires a throttled click handler and logs one exposure each time it runs.
     */
    private void bindActivityItem(RelativeLayout parent, final ImageView logoView, TextView head, final ActivityInfo activityInfo) {
        ImageLoader.loadTaggedImage(activityInfo.logoUrl, -1, logoView);
        // extInfo holds a JSON string. A missing subtitleColor key gives an empty string from
        // optString, which keeps the default colour.
        if (!TextUtils.isEmpty(activityInfo.extInfo)) {
            try {
                JSONObject obj = new JSONObject(activityInfo.extInfo);
                String color = obj.optString("subtitleColor");
                if (!TextUtils.isEmpty(color)) {
                    // The colour may come with or without a leading '#'; for example, "FF6600"
                    // becomes "#FF6600" before parsing.
                    int colorInArgb = !color.startsWith("#") ? Color.parseColor("#" + color) : Color.parseColor(color);
                    head.setTextColor(colorInArgb);
                }
            } catch (Throwable e) {
                WatchLogger.errorWithTagAndThrowable("UnifyPaySuccessActivity", "info0.extInfo", e);
            }

        }

        // With no subtitle the text view is GONE. Rows are inflated fresh on each call, so nothing
        // has to show it again.
        if (!TextUtils.isEmpty(activityInfo.subtitle)) {
            head.setText(activityInfo.subtitle);
        } else {
            head.setVisibility(View.GONE);
        }

        // Uses the same one-second throttle as the major image. The click log carries the
        // activity's bizId, and the presenter decides between opening a URL and claiming.
        parent.setOnClickListener(v -> {
            if (ThrottleUtil.isRapidRepeat(1000L)) {
                return;
            }

            logExp("PaySuccess_Result_MinorAct_Clk", "", activityInfo.bizId);
            getPresenter().onActivityClick(activityInfo);
        });
        // Logged whenever the item is bound, that is, each time its row is rebuilt.
        logExp("PaySuccess_Result_MinorAct", "", activityInfo.bizId);
    }
}
