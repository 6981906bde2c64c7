/*
 * Shows the green-action task screen in one of two modes, chosen by the isDailyAction intent
 * extra. Daily mode lists the items of every action in WatchConfig's action list. The other mode
 * lists the items of WatchConfig's single current action above a paged medal strip built from
 * WatchConfig's medal items. Both modes split items into checked and unchecked lists. Rows from
 * createTickableItemView open a confirm dialog whose done button sends a tick through
 * GreenActionManager with a TickResultCallback, and showPopupDialog walks the shared popupItems
 * list by popupIndex to show medal or certificate dialogs.
 */
package com.alipay.watch.pubwelfare.action;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionInfo;
import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionItemInfo;
import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionPopUpItemInfo;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.ui.TaskListView;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.greenaction.GreenActionManager;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.BindingBaseActivity;
import com.eg.android.AlipayGphone.x.R;

import java.util.ArrayList;
import java.util.List;

public class PubWelfareActionItemActivity extends BindingBaseActivity {

    /**
     * Read from the intent in onCreate before any view is built; it selects the layout, how items
     * are gathered in initView, and whether a tick sends the action type.
     */
    boolean isDailyMode = false;
    /**
     * Position in popupItems of the popup dialog currently shown; each dialog's button advances
     * it.
     */
    int popupIndex = 0;
    /**
     * Checked only in onKeyDown, where any non-zero value lets the back key be swallowed.
     */
    int mode;
    /**
     * Full display height in pixels, read once in onCreate.
     */
    public int screenHeight;
    /**
     * Queue of popup dialogs that showPopupDialog steps through in order.
     */
    public List<GreenActionPopUpItemInfo> popupItems = new ArrayList<>();
    /**
     * Task queued on TaskExecutor; it is removed in onDestroy.
     */
    public Runnable pendingTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The mode must be known before setContentView, because each mode uses its own layout and
        // initView looks up views in it.
        isDailyMode = getIntent().getBooleanExtra("isDailyAction", false);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        if (isDailyMode) {
            logExp(LogConfigProvider.joinKey("greenAction", "Daily"));
            setContentView(R.layout.layout_daily_action);
        } else {
            logExp(LogConfigProvider.joinKey("greenAction", "Second"));
            setContentView(R.layout.pub_welfare_action_second);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        // Dropping the queued task before destruction keeps it from running against a finished
        // activity, and clearing the field prevents a second removal.
        if (pendingTask != null) {
            TaskExecutor.removeTask(pendingTask);
            pendingTask = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // On XIAOXUN devices the back key is swallowed while a mode is active
        if ("XIAOXUN".equals(DeviceInfo.getNoneValue())
                && mode != 0) {
            if (keycode == KeyEvent.KEYCODE_BACK) {
                // Returning true consumes the back key, so the activity is not finished.
                return true;
            }
        }
        return super.onKeyDown(keycode, event);
    }

    /**
     * Fills the checked and unchecked lists. All failures are caught and logged, so a bad config
     * leaves a partly built screen rather than a crash.
     */
    final void initView() {
        try {
            List<GreenActionItemInfo> uncheckList = new ArrayList<>();
            List<GreenActionItemInfo> checkedList = new ArrayList<>();
            TaskListView checkView = findViewById(R.id.action_checked);
            TaskListView uncheckView = findViewById(R.id.action_uncheck);
            if (isDailyMode) {
                // Daily mode flattens the items of every stored action into one pair of lists. For
                // example, two actions with 3 and 2 items give 5 items, sorted only by
                // actionStatus.
                for (GreenActionInfo actionInfo :
                             WatchConfig.getInstance().getGreenActions()) {
                    for (GreenActionItemInfo item : actionInfo.actionItemList) {
                        if (item.actionStatus) {
                            checkedList.add(item);
                        } else {
                            uncheckList.add(item);
                        }
                    }
                }

                // When every item is already checked, the unchecked list and its title are hidden
                // and the done views are shown instead.
                if (uncheckList.size() == 0) {
                    uncheckView.setVisibility(View.GONE);
                    findViewById(R.id.apv_action_list_title).setVisibility(View.GONE);
                    findViewById(R.id.tv_action_list_done).setVisibility(
                            View.VISIBLE);
                    findViewById(R.id.rl_all_check).setVisibility(View.VISIBLE);
                }
            } else {
                // Non-daily mode reads the single action set as current in WatchConfig before this
                // activity was started.
                for (GreenActionItemInfo item :
                            WatchConfig.getInstance().getGreenAction().actionItemList) {
                    if (item.actionStatus) {
                        checkedList.add(item);
                    } else {
                        uncheckList.add(item);
                    }
                }

                TextView title = findViewById(R.id.tv_action_type);
                title.setText(WatchConfig.getInstance().getGreenAction().actionTypeName);
                ViewPager2 mVp = findViewById(R.id.vp_medal);

                mVp.registerOnPageChangeCallback(new ModePageChangeCallback(this, mVp));
                mVp.setAdapter(new MedalAdapter(this));

                // ViewPager2's first child is its internal RecyclerView. Padding it and disabling
                // clipToPadding lets neighbouring medals show at both edges.
                RecyclerView mRecyclerView = (RecyclerView) mVp.getChildAt(0);
                int vpPadding = getResources().getDimensionPixelOffset(R.dimen.vp_padding_medal);
                mRecyclerView.setPadding(vpPadding, 0, vpPadding, 0);
                mRecyclerView.setClipToPadding(false);
                int vpItem = getResources().getDimensionPixelOffset(R.dimen.vp_item_margin_medal);

                // ViewPager2 rejects an offscreen limit of 0, so the limit is set to the medal
                // count only when there is at least one medal.
                if (WatchConfig.getInstance().getMedalItems().size() > 0) {
                    mVp.setOffscreenPageLimit(WatchConfig.getInstance().getMedalItems().size());
                }
                mVp.setPageTransformer(new MarginPageTransformer(vpItem));
            }

            // Unchecked items go to the tickable-row adapter and checked items to the plain-row
            // adapter.
            uncheckView.setAdapter(new ActionItemListAdapter(this, uncheckList));
            checkView.setAdapter(new ActionItemAdapter(this, checkedList));
        } catch (Exception e) {
            WatchLogger.errorThrowable(e);
        }
    }

    /**
     * Builds a row that can be ticked. Its background drawable is looked up by name from the
     * item's actionType, and the row starts with the unchecked icon.
     */
    final View createTickableItemView(final GreenActionItemInfo item) {
        View itemView = View.inflate(this, R.layout.action_item_layout, null);
        LinearLayout mContainer = itemView.findViewById(R.id.ll_action);
        // For actionType "bus" the name looked up is background_bus_action. getIdentifier returns
        // 0 when no such drawable exists, and setBackgroundResource(0) then leaves the row with no
        // background.
        mContainer.setBackgroundResource(getResources().getIdentifier("background_" + item.actionType + "_action", "drawable", getPackageName()));
        TextView desc = itemView.findViewById(R.id.tv_action);
        desc.setText(item.actionDesc);
        ImageView imageView = itemView.findViewById(R.id.iv_click);
        imageView.setImageResource(R.drawable.icon_uncheck);

        mContainer.setOnClickListener(v -> {
            final AlertDialog dialog = new AlertDialog.Builder(this, com.huawei.alipay.R.style.DialogFullscreen).create();
            View dialogView = View.inflate(PubWelfareActionItemActivity.this, R.layout.dialog_action,
                                           null);
            TextView content = dialogView.findViewById(R.id.tv_action_content);
            content.setText(item.tickContent);
            // The dialog is dismissed first, then the tick is sent. Daily mode sends a null action
            // type and the other mode sends the item's own type.
            dialogView.findViewById(R.id.btn_done).setOnClickListener(mv-> {
                dialog.dismiss();
                if (isDailyMode) {
                    submitAction(item.actionId, null);
                } else {
                    submitAction(item.actionId, item.actionType);
                }
            });
            dialog.show();
            // Size and content are applied only after show(), because that is when the dialog
            // window exists with its final layout. This makes the dialog fill the screen with the
            // inflated view.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                 WindowManager.LayoutParams.MATCH_PARENT);
                window.setContentView(dialogView);
            }
        });
        return itemView;
    }


    /**
     * Shows a progress dialog and asks GreenActionManager to tick the action, handing over a
     * callback bound to this activity.
     */
    private void submitAction(String tickId, String actionType) {
        LoadingDialogUtils.showProgressWithoutMessage(PubWelfareActionItemActivity.this);
        GreenActionManager.getInstance().tickAction(new TickResultCallback(this), tickId,
                                                    actionType);
    }

    /**
     * Builds a plain, non-clickable row with grey text for an item that is already checked.
     */
    View createItemView(GreenActionItemInfo item) {
        View itemView = View.inflate(this, R.layout.action_item_layout, null);
        TextView desc = itemView.findViewById(R.id.tv_action);
        desc.setTextColor(Color.parseColor("#545454"));
        desc.setText(item.actionDesc);
        return itemView;
    }

    /**
     * Shows one fullscreen popup. Each button handler assumes popupIndex points at the popup being
     * dismissed.
     */
    void showPopupDialog(GreenActionPopUpItemInfo popupActionItem) {
        final AlertDialog dialog = new AlertDialog.Builder(this, com.huawei.alipay.R.style.DialogFullscreen).create();
        View dialogView = View.inflate(PubWelfareActionItemActivity.this, R.layout.dialog_popup, null);
        TextView title = dialogView.findViewById(com.huawei.alipay.R.id.tv_title);
        TextView content = dialogView.findViewById(com.huawei.alipay.R.id.tv_name);
        content.setText(popupActionItem.popupName);
        TextView nextLevel = dialogView.findViewById(R.id.tv_next_level);
        final Button share = dialogView.findViewById(com.huawei.alipay.R.id.btn_next);
        ImageView iconView = dialogView.findViewById(R.id.iv_icon);
        // Medal popups use the enabled variant of the icon, found by name, for example
        // icon_<id>_enable.
        if ("medal".equals(popupActionItem.popupType)) {
            iconView.setImageResource(getResources()
                                              .getIdentifier("icon_" + popupActionItem.id + "_enable",
                                                             "drawable",
                                                             getPackageName()));
            // Show the queued popups one after another
            share.setOnClickListener(v -> {
                // Advancing the index chains through the queue. With three queued popups and
                // popupIndex 0, successive clicks show items 1 and 2, and the third click stops
                // when the index reaches 3.
                dialog.dismiss();
                popupIndex++;
                if (popupIndex < popupItems.size()) {
                    showPopupDialog(popupItems.get(popupIndex));
                }
            });
        } else {
            // Every other popup type is treated as a certificate upgrade, and its exposure is
            // logged under the current mode.
            if (isDailyMode) {
                logExp(LogConfigProvider.joinKey("greenAction", "Daily", "Cert"));
            } else {
                logExp(LogConfigProvider.joinKey("greenAction", "Second", "Cert"));
            }

            iconView.setImageResource(getResources()
                                              .getIdentifier("icon_" + popupActionItem.id,
                                                             "drawable",
                                                             getPackageName()));
            title.setText("恭喜升级");
            // The next-level line is shown only when extInfo has a non-empty nexCertFullName.
            // Otherwise it keeps its layout visibility.
            String nextLevelName = popupActionItem.extInfo.get("nexCertFullName");
            if (!TextUtils.isEmpty(nextLevelName)) {
                nextLevel.setVisibility(View.VISIBLE);
                nextLevel.setText("下一等级：" + nextLevelName);
            }
            // Only supported devices get the share label and the share action. Other devices get a
            // plain acknowledge label, and the button only dismisses the dialog.
            if (WatchConfig.isSupportedDevice()) {
                share.setText("去分享");
            } else {
                share.setText("知道了");
            }

            share.setOnClickListener(v -> {
                popupIndex++;
                dialog.dismiss();
                if (WatchConfig.isSupportedDevice()) {
                    if (isDailyMode) {
                        logEvent(LogConfigProvider.joinKey("greenAction", "Daily", "Cert", "Share"), "");
                    } else {
                        logEvent(LogConfigProvider.joinKey("greenAction", "Second", "Cert", "Share"), "");
                    }
                    // Builds the share request: app id, an image given as a drawable resource, a
                    // description, and the activity to start.
                    org.json.alipay.JSONObject data = new org.json.alipay.JSONObject();
                    try {
                        data.a("SHARE_APP_ID", (Object) getPresenter().getAppId());
                        data.a("IMAGE_TYPE",
                                (Object) "IMAGE_TYPE_RES");
                        String id = popupActionItem.id;
                        // Only these three certificate ids map to a share image. Any other id
                        // leaves IMAGE_TYPE_RES unset.
                        switch (id) {
                        case "yixingzhengshu":
                            data.b("IMAGE_TYPE_RES",
                                    R.drawable.icon_yixingzhengshu_share);
                            break;
                        case "erxingzhengshu":
                            data.b("IMAGE_TYPE_RES",
                                    R.drawable.icon_erxingzhengshu_share);
                            break;
                        case "sanxingzhengshu":
                            data.b("IMAGE_TYPE_RES",
                                    R.drawable.icon_sanxingzhengshu_share);
                            break;
                        }

                        data.a("SHARE_DESCRIPTION",
                                (Object) "快来一起集勋章得证书");
                        data.a("SHARE_START_ACTIVITY",
                                (Object) "com.alipay.watch.pubwelfare.action.PubWelfareActionActivity");
                    } catch (Exception exception) {
                        // A failure while filling the payload is logged, and the share still runs
                        // with whatever fields were set before the failure.
                        WatchLogger.errorWithThrowable("PubWelfareActionItemActivity", exception);
                    }
                    ShareHelper.shareWithParams(this, data, "",
                                                "SHARE_TO_GROUP_AND_CHAT");
                }
            });
        }

        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                             WindowManager.LayoutParams.MATCH_PARENT);
            window.setContentView(dialogView);
        }
    }

    /**
     * Plain holder that only wraps an item view.
     */
    class ActionItemViewHolder extends RecyclerView.ViewHolder {

        public ActionItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
