/*
 * Custom view that plays a looping Lottie chicken animation beside a circular head icon. The
 * head_direction attribute picks a ChickenLayoutEnum entry by index at construction; setLayout can
 * change it later and posts a layout updater. setData stores the identity, action and drive data
 * and loads the head image. playActionAnimation then builds an asset name from identity and
 * action, while playDefaultAnimation plays an identity-NONE clip facing the layout's side. Taps on
 * the container go through a listener object built with this view, and isFastClick throttles
 * clicks through a static timestamp.
 */
package com.alipay.watch.manor.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.watch.common.ui.auto.AutoPxView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.greenaction.res.DrawableRes;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewAttrIds;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.manor.model.ActionTypeEnum;
import com.alipay.watch.manor.model.ChickenLayoutEnum;
import com.alipay.watch.manor.model.DirectionEnum;
import com.alipay.watch.manor.model.DriveBean;
import com.alipay.watch.manor.model.IdentityTypeEnum;
import com.alipay.watch.manor.model.LayoutSizeEnum;
import com.alipay.watch.manor.util.ManorAssetUtil;

public class ChickenLayout extends AutoPxView {

    /**
     * Static, so the 3-second throttle is shared by every ChickenLayout in the process.
     */
    private static long lastClickTime = 0;
    private int                     headDirection;  // ChickenLayoutEnum中枚举值的数组下标
    RelativeLayout                  container;
    LottieAnimationView             animationView;
    CircleImageView                 headIcon;
    ChickenLayoutEnum layoutType;
    private DriveBean driveBean;
    /**
     * Both start as NONE, and reset restores NONE, so they are null only if setData is given null.
     */
    private IdentityTypeEnum identityType = IdentityTypeEnum.NONE;
    private ActionTypeEnum   actionType   = ActionTypeEnum.NONE;

    public interface ChickenClickListener {

        void onChickenClick();
    }
    ChickenClickListener listener;


    public ChickenLayout(Context context) {
        this(context, null);
    }

    /**
     * Clears the stored data and stops the animation but keeps the head icon and layout type.
     */
    public void reset() {
        this.driveBean = null;
        this.identityType = IdentityTypeEnum.NONE;
        this.actionType = ActionTypeEnum.NONE;
        stopAnimation();
    }

    private void stopAnimation() {
        if (animationView == null) {
            return;
        }
        // Any Throwable from Lottie is caught and printed, so stopping does not propagate an
        // error.
        try {
            animationView.cancelAnimation();
            animationView.clearAnimation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void setHeadIcon(String url) {
        if (headIcon == null) {
            return;
        }
        // A null or empty url is replaced by a fixed default address before loading.
        ImageLoader.loadImageInBackground(TextUtils.isEmpty(url) ? "https://images.example/default-head-icon/original" : url, DrawableRes.default_head_icon, headIcon);
    }

    public ActionTypeEnum getActionTypeEnum() {
        return actionType;
    }

    public DriveBean getDriveBean() {
        return driveBean;
    }

    public IdentityTypeEnum getIdentityTypeEnum() {
        return identityType;
    }

    public void setOnChickenClickListener(ChickenClickListener listener) {
        this.listener = listener;
    }

    public ChickenLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // With no attrs, or no head_direction set, the direction defaults to index 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ViewAttrIds.CustomChickenLayout, defStyleAttr, 0);
        headDirection = typedArray.getInt(ViewAttrIds.CustomChickenLayout_head_direction, 0);
        typedArray.recycle();
    }

    // 两次点击间隔不足3秒时返回true
    final boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean fastClick;
        if (currentTimeMillis - lastClickTime >= 3000L) {
            fastClick = false;
            // The timestamp only moves on an accepted click, so taps at t, t+2 s and t+3.5 s
            // return false, true and false.
            lastClickTime = currentTimeMillis;
        } else {
            fastClick = true;
        }
        return fastClick;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.chicken_layout, this);
        container = (RelativeLayout) view.findViewById(ViewIds.custom_chicken_rl);
        animationView = (LottieAnimationView) view.findViewById(ViewIds.chicken_lottie);
        headIcon = (CircleImageView) view.findViewById(ViewIds.chicken_head_icon);
        // values()[headDirection] throws ArrayIndexOutOfBoundsException when the attribute is not
        // a valid index.
        layoutType = ChickenLayoutEnum.values()[headDirection];
        container.setOnClickListener(new ChickenLayoutClickListener(this));
    }

    public ChickenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // readAttributes must run before initView, because initView turns headDirection into
        // layoutType.
        readAttributes(context, attrs, defStyleAttr);
        initView(context);
    }

    private void postLayout(LayoutSizeEnum layoutSize) {
        // Posting defers the update until the view's message queue runs it on the UI thread.
        this.post(new ChickenLayoutUpdater(this, layoutSize));
    }

    /**
     * layoutType changes at once, so playDefaultAnimation uses the new side even before the posted
     * update runs.
     */
    public void setLayout(ChickenLayoutEnum layoutType, LayoutSizeEnum layoutSize) {
        this.layoutType = layoutType;
        postLayout(layoutSize);
    }

    /**
     * Only stores the values and loads the head icon; the animation changes when
     * playActionAnimation is called.
     */
    public void setData(IdentityTypeEnum identityTypeEnum, ActionTypeEnum actionTypeEnum, DriveBean driveBean, String headUrl) {
        this.driveBean     = driveBean;
        this.identityType  = identityTypeEnum;
        this.actionType    = actionTypeEnum;
        setHeadIcon(headUrl);
    }

    final void playActionAnimation() {
        if (animationView == null) {
            return;
        }
        // Identity value "a" with action value "b" gives asset name "a_b", read from
        // manor/a_b/data.json with images from manor/a_b/images.
        if (identityType != null && actionType != null) {
            String assetName = identityType.getValue() + "_" + actionType.getValue();
            // A missing asset falls back to none_none, so an unknown pair still plays a clip.
            if (!ManorAssetUtil.hasAsset(WatchApplication.getApplication(), assetName)) {
                assetName = "none_none";
            }
            String animationFile = "manor/" + assetName + "/data.json";
            String imagesPath = "manor/" + assetName + "/images";
            try {
                animationView.cancelAnimation();
                animationView.clearAnimation();
                animationView.setImageAssetsFolder(imagesPath);
                animationView.setAnimation(animationFile);
                // RESTART with INFINITE repeats make the clip loop from its first frame until it
                // is cancelled.
                animationView.setRepeatMode(ValueAnimator.RESTART);
                animationView.setRepeatCount(ValueAnimator.INFINITE);
                animationView.playAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any layout type other than LEFT or RIGHT plays nothing.
     */
    public void playDefaultAnimation() {
        if (layoutType == ChickenLayoutEnum.LEFT) {
            playLottie(animationView, IdentityTypeEnum.NONE , DirectionEnum.LEFT);
        } else if (layoutType == ChickenLayoutEnum.RIGHT) {
            playLottie(animationView, IdentityTypeEnum.NONE , DirectionEnum.RIGHT);
        }
    }

    /**
     * Follows the same loading steps as playActionAnimation but is keyed by identity and
     * direction; any null argument returns without touching the current animation.
     */
    private void playLottie(LottieAnimationView animationView, IdentityTypeEnum identityTypeEnum, DirectionEnum direction) {
        if (animationView == null) {
            return;
        }
        if (direction == null) {
            return;
        }
        if (identityTypeEnum == null) {
            return;
        }
        String assetName = identityTypeEnum.getValue() + "_" + direction.getValue();

        if (!ManorAssetUtil.hasAsset(WatchApplication.getApplication(), assetName)) {
            // The fallback is the left-facing default even when a right-facing clip was asked for.
            assetName = "none_left";
        }
        String animationFile = "manor/" + assetName + "/data.json";
        String imagesPath = "manor/" + assetName + "/images";
        try {
            animationView.cancelAnimation();
            animationView.clearAnimation();
            animationView.setImageAssetsFolder(imagesPath);
            animationView.setAnimation(animationFile);
            animationView.setRepeatMode(ValueAnimator.RESTART);
            animationView.setRepeatCount(ValueAnimator.INFINITE);
            animationView.playAnimation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
