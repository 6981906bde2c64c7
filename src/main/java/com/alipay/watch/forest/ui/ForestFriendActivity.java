/*
 * Shows a friend's forest on the shared tree page from ForestTreePage and switches among four
 * exclusive panels: loading, error, no-more-energy and tree content. onCreate and onNewIntent both
 * reset per-friend state through handleIntent and then call loadFriendPage, which shows the
 * loading panel and runs FriendPageTask on TaskExecutor. refreshPage later chooses between the
 * no-more-energy panel and the tree. Collection goes through the base class, with a shield check
 * in collectBubbles. Requests are sent against userInfo.userId, and the collected total is shown
 * in currentEnergyView.
 */
package com.alipay.watch.forest.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.common.rpc.RpcResult;
import com.alipay.watch.common.ui.ErrorPage;
import com.alipay.watch.common.ui.auto.AutoPxLayout;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.forest.rpc.CollectBubblesModel;
import com.alipay.watch.forest.rpc.ForestRpc;
import com.alipay.watch.forest.rpc.ForestUserResponse;
import com.alipay.watch.forest.rpc.MockForestRpcResponses;
import com.alipay.watch.forest.rpc.model.CollectedBubbleDTO;
import com.alipay.watch.forest.rpc.model.EnergyBubbleDTO;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.util.HashSet;
import java.util.Set;

public class ForestFriendActivity extends ForestTreePage {
    private ErrorPage errorPage;
    String friendUserId;
    ForestUserResponse friendInfo;
    ImageView loadingImage;
    private LinearLayout loadingLayout;
    private RelativeLayout noMoreEnergyLayout;
    private ImageView noMoreEnergyImage;
    private TextView noMoreConfirmView;
    private AutoPxLayout treeContent;
    ValueAnimator swayAnimator;
    final Set<String> collectedBubbleIds = new HashSet();

    protected class FriendEnergyBubble extends EnergyBubbleView {
        public FriendEnergyBubble(int index) {
            super(index);
        }

        @Override
        public void bindCollected(CollectedBubbleDTO collectBubble) {
            // The cast succeeds only when the collected bubble is actually an EnergyBubbleDTO;
            // otherwise it throws ClassCastException.
            bind((EnergyBubbleDTO) collectBubble);
        }

        @Override
        protected void setEnergy(String energy) {
            // The amount is shown when friend info has not loaded yet or hasHideBubbleNo is true.
            // Otherwise super is skipped and energyText only gets the hide background, so its text
            // is not updated.
            if (ForestFriendActivity.this.friendInfo == null || ForestFriendActivity.this.friendInfo.hasHideBubbleNo()) {
                super.setEnergy(energy);
            } else {
                this.energyText.setBackgroundResource(DrawableIds.forest_bubble_hide_no_bg);
            }
        }
    }

    private void loadFriendPage() {
        releaseBubbleViews();
        TaskExecutor.execute(new FriendPageTask(this));
    }

    final void showNoMoreEnergy(String friendUserId, String friendAvatar) {
        hideAllPanels();
        // A non-empty avatar selects the add-parent image. refreshPage passes empty strings, which
        // gives the add-friend image and an empty log extra.
        boolean isAddFriendPriority = !util.text.StringUtils.isEmpty(friendAvatar);
        this.noMoreEnergyLayout.setVisibility(View.VISIBLE);
        this.noMoreEnergyLayout.setOnClickListener(new NoMoreClickListener(this, isAddFriendPriority, friendUserId, friendAvatar));
        // Test mode or a degraded add-friend feature takes precedence over the avatar check, and
        // inside that branch the device's none value picks between two images.
        if (DeviceInfo.isTestMode() || isAddFriendDegraded()) {
            if (util.text.StringUtils.equals(DeviceInfo.getNoneValue(), "HuaWeiFold")) {
                this.noMoreEnergyImage.setImageResource(DrawableIds.forest_no_more_energy_fold);
            } else {
                this.noMoreEnergyImage.setImageResource(DrawableIds.forest_no_more_energy_adult);
            }
        } else if (isAddFriendPriority) {
            this.noMoreEnergyImage.setImageResource(DrawableIds.forest_no_more_energy_add_parent);
        } else {
            this.noMoreEnergyImage.setImageResource(DrawableIds.forest_no_more_energy_add_friend);
        }
        this.noMoreConfirmView.setOnClickListener(new BackClickListener(this));
        logExp("ForestNew_Friend_NoMore", "", isAddFriendPriority ? "isAddParent" : "");
    }

    private void hideAllPanels() {
        this.errorPage.setVisibility(View.INVISIBLE);
        this.noMoreEnergyLayout.setVisibility(View.INVISIBLE);
        this.loadingLayout.setVisibility(View.INVISIBLE);
        this.treeContent.setVisibility(View.INVISIBLE);
    }

    protected void releaseBubbleViews() {
        // Leaves only the loading panel visible and posts StartPathAnimTask to loadingImage, so
        // the animation starts on the UI thread after the current work.
        hideAllPanels();
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.loadingImage.post(new StartPathAnimTask(this));
    }

    @Override
    public void onClose() {
        // Switches the page to SHOW_TRY mode and relabels the confirm button so that its clicks go
        // to FriendEntryClickListener.
        this.showMode = "SHOW_TRY";
        com.alipay.android.phone.mrpc.core.x.a(gateway.client.framework.service.annotation.rpc.RpcAction.class, new MockForestRpcResponses());
        TextView confirm = (TextView) findViewById(ViewIds.tv_confirm);
        confirm.setText("去开通");
        confirm.setOnClickListener(new FriendEntryClickListener(this));
    }

    @Override
    protected boolean canStartAddFriendApp() {
        return false;
    }

    @Override
    protected EnergyBubbleView createBubbleView(int index) {
        return new FriendEnergyBubble(index);
    }

    @Override
    protected void collectBubbles() {
        // A visibility of 0 is View.VISIBLE, so while the shield is shown a toast replaces the
        // base collect flow entirely.
        if (this.energyShieldView.getVisibility() == 0) {
            DialogUtil.showToast(this, "森林保护中\n不能收取", 2000);
        } else {
            super.collectBubbles();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.activity_forest_friend);
        handleIntent(getIntent());
        this.loadingLayout = (LinearLayout) findViewById(ViewIds.ll_loading);
        this.loadingImage = (ImageView) findViewById(ViewIds.iv_loading);
        this.errorPage = (ErrorPage) findViewById(ViewIds.ep_error);
        this.treeContent = (AutoPxLayout) findViewById(ViewIds.apl_tree_content);
        this.noMoreEnergyLayout = (RelativeLayout) findViewById(ViewIds.rl_no_more_energy);
        this.noMoreEnergyImage = (ImageView) findViewById(ViewIds.iv_no_more_energy);
        this.noMoreConfirmView = (TextView) findViewById(ViewIds.tv_no_more_confirm);
        this.errorPage.setConfirmBgId(DrawableIds.forest_confirm_btn_bg);
        this.errorPage.setOnConfirmClickListener(new FriendCloseClickListener(this));
        initViews(this.treeContent);
        // handleIntent runs before the view lookups. loadFriendPage must run after them, because
        // hideAllPanels dereferences every panel field and would throw on a null view.
        loadFriendPage();
        logExp("ForestNew_Friend");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        loadFriendPage();
        logExp("ForestNew_Friend", "onNewIntent");
    }

    @Override
    protected void refreshPage() {
        // A null userInfo shows the no-more-energy panel, with an empty id and avatar, instead of
        // the tree.
        if (this.userInfo == null) {
            showNoMoreEnergy("", "");
            return;
        }
        hideAllPanels();
        super.refreshPage();
        this.treeContent.setVisibility(View.VISIBLE);
        this.displayNameView.setText(this.friendInfo != null ? this.friendInfo.userId + "的森林" : "未设置昵称的森林");
        if (this.friendInfo == null || !this.friendInfo.hasShieldProp()) {
            this.energyShieldView.setVisibility(View.INVISIBLE);
        } else {
            this.energyShieldView.setVisibility(View.VISIBLE);
            this.collectedBubbleIds.add(this.userInfo.userId);
        }
        // The collected-amount label starts hidden and is revealed only by playCollectAnimation.
        this.currentEnergyView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setFindEnergyListener() {
        super.setFindEnergyListener();
        // The cast requires the find-energy view to sit in a RelativeLayout. The sizes below are
        // fixed values in the layout params' pixel units.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.findEnergyView.getLayoutParams();
        layoutParams.width = 123;
        layoutParams.height = 58;
        layoutParams.topMargin = 10;
        this.findEnergyView.setLayoutParams(layoutParams);
        this.findEnergyView.setImageResource(DrawableIds.forest_find_energy_next);
    }

    @Override
    protected void releaseResources() {
        this.loadingLayout.setVisibility(View.INVISIBLE);
        if (this.swayAnimator != null) {
            this.swayAnimator.cancel();
        }
    }

    protected void showError(String message) {
        hideAllPanels();
        this.errorPage.setContentText(message);
        this.errorPage.setVisibility(View.VISIBLE);
    }

    @Override
    protected RpcResult<CollectBubblesModel> requestCollectEnergy(Set<String> bubbleIds) {
        // Collection targets userInfo.userId, so userInfo must be non-null when this runs.
        return ForestRpc.collectEnergy(bubbleIds, this.userInfo.userId);
    }

    @Override
    protected void playCollectAnimation(CollectBubblesModel collectResult) {
        // Nothing is shown for a null result or a zero total; a total of 15 shows 收到15g.
        if (collectResult != null && collectResult.totalCollectEnergy > 0) {
            this.currentEnergyView.setVisibility(View.VISIBLE);
            this.currentEnergyView.setText("收到" + collectResult.totalCollectEnergy + "g");
        }
    }

    private void handleIntent(Intent intent) {
        // Clearing the previous friend's info, bubbles and shown ids keeps a reused activity from
        // showing stale data while the new page loads.
        this.friendInfo = null;
        this.userInfo = null;
        this.bubbles = null;
        this.shownBubbleIds.clear();
        if (intent == null) {
            this.friendUserId = "";
        } else {
            // getStringExtra returns null when the extra is absent, so friendUserId can be null
            // here, while a null intent gives an empty string.
            this.friendUserId = intent.getStringExtra("friendUserId");
        }
    }
}
