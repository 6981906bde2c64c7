/*
 * Shows a gift image named by the launching intent and offers three actions on it: saving, setting
 * it as the head image, and sharing, with the visible buttons chosen by device brand and an
 * AI-picture flag. Saving runs a permission chain: a throttled click checks write storage, then
 * read storage, and only when both are held passes the image URL to the presenter's findApp.
 * Permission results arriving through onRequestPermissionsResult resume the chain at the next
 * step. Setting the head image uploads through HeadImgManager, and AvatarSettingCallback reports
 * the result back here.
 */
package com.alipay.watch.luckymoney.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.common.utils.PermissionUtils;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.headimg.HeadImgManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.resources.DrawableResources;
import com.alipay.watch.resources.IdResources;
import com.alipay.watch.resources.LayoutResources;
import com.alipay.watch.luckymoney.presenter.SaveImagePresenter;
import com.alipay.watch.luckymoney.presenter.SaveImageView;

import org.json.alipay.JSONObject;

public class LuckyMonkeyGiftActivity extends DialogMicroActivity<SaveImagePresenter> implements SaveImageView {
    private String TAG = "LuckyMonkeyGiftActivity";
    /**
     * The two request codes must differ so onRequestPermissionsResult can tell which permission a
     * result answers.
     */
    private int writeStorageRequestCode = 10022;
    private int readStorageRequestCode = 10033;
    /**
     * createView overwrites this with the intent extra, which may be null; setAvatar,
     * shareGiftImage and findApp all read the stored value.
     */
    String imageUrl = "";
    private String title = "";
    private boolean isAiPic = false;

    @Override
    protected SaveImagePresenter initPresenter() {
        return new SaveImagePresenter(this);
    }

    @Override
    protected void createView() {
        setContentView(LayoutResources.activity_gift_money_home);
        AutoPxView gift_list_root = (AutoPxView) findViewById(IdResources.apv_gift_list_root);
        gift_list_root.applyTopPadding();
        gift_list_root.applyCirclePadding();
        Button saveBtn = (Button) findViewById(IdResources.btn_save_picture);
        LinearLayout setAvatarAndShareParent = (LinearLayout) findViewById(IdResources.ll_set_avatar_and_share);
        Button setAvatar = (Button) findViewById(IdResources.btn_set_avatar);
        Button setAvatarLeft = (Button) findViewById(IdResources.btn_set_avatar_left);
        Button shareRight = (Button) findViewById(IdResources.btn_share_right);
        ImageView giftImage = (ImageView) findViewById(IdResources.iv_gift_image);
        imageUrl = getIntent().getStringExtra("imageUrl");
        title = getIntent().getStringExtra("title");
        isAiPic = getIntent().getBooleanExtra("shareAiPic", false);
        // A missing or empty URL ends setup here: newIntent is called with a null object, no image
        // is loaded, and no button listeners are attached.
        if (imageUrl == null || imageUrl.isEmpty()) {
            this.newIntent((JSONObject) null);
            return;
        } else {
            ImageLoader.loadImageInBackground(imageUrl, DrawableResources.lucky_money_default_bg, giftImage);
            String brand = DeviceInfo.getBrand();

            // The save button appears only for this exact brand string; on any other brand it is
            // hidden, so the permission chain is never started.
            if (brand.equals("XiaoTianCai")) {
                saveBtn.setVisibility(View.VISIBLE);
                saveBtn.setOnClickListener(view -> {
                    // A click that ThrottleUtil reports as a repeat within 3000 ms is ignored.
                    if (ThrottleUtil.isRapidRepeat(3000L)) {
                        return;
                    }
                    requestWriteStoragePermission();
                });
            } else {
                saveBtn.setVisibility(View.GONE);
            }
        }
        findViewById(IdResources.lm_tv_gift_title).setOnClickListener(new CloseClickListener(this));
        // Both conditions must hold for the two-button row. For example, an AI picture on any
        // other device still shows only the single set-avatar button.
        if (ShareHelper.isXiaoTianCaiDevice() && isAiPic) {
            setAvatarAndShareParent.setVisibility(View.VISIBLE);
            setAvatar.setVisibility(View.GONE);
            setAvatarLeft.setOnClickListener(new SetAvatarLeftClickListener(this));
            shareRight.setOnClickListener(new ShareClickListener(this));
        } else {
            setAvatarAndShareParent.setVisibility(View.GONE);
            setAvatar.setVisibility(View.VISIBLE);
            setAvatar.setOnClickListener(new SetAvatarClickListener(this));
        }
    }

    /**
     * Every toast on this screen goes through here, including those from AvatarSettingCallback, so
     * all of them share one background and white text.
     */
    public void showMessage(String message) {
        showToast(message, DrawableResources.bg_lucky_money_toast, Color.WHITE);
    }

    @Override
    public void onSaveSucceeded() {
        showMessage("保存成功");
    }

    @Override
    public void onSaveFailed() {
        showMessage("保存失败");
    }

    /**
     * 申请对照片的写入权限
     */
    private void requestWriteStoragePermission() {
        // If write access is already granted, no request is made and the chain moves straight to
        // the read check.
        if (!PermissionUtils.getInstance().checkPermission(LuckyMonkeyGiftActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.getInstance().requestPermission(LuckyMonkeyGiftActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, writeStorageRequestCode, new WriteStoragePermissionCallback(this));
        } else {
            requestReadStoragePermission();
        }
    }

    /**
     * 申请对照片的读取权限
     */
    final void requestReadStoragePermission() {
        // This is the last check: with read access held, findApp receives the image URL; otherwise
        // a request is made under readStorageRequestCode.
        if (!PermissionUtils.getInstance().checkPermission(LuckyMonkeyGiftActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PermissionUtils.getInstance().requestPermission(LuckyMonkeyGiftActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, readStorageRequestCode, new ReadStoragePermissionCallback(this));
        } else {
            getPresenter().findApp(imageUrl);
        }
    }

    final void setAvatar() {
        // onResume2 runs before the upload, and AvatarSettingCallback calls onPause2 on both
        // success and failure, so each upload sits between the two calls.
        onResume2();
        HeadImgManager.getInstance().uploadHeadImage(imageUrl, new AvatarSettingCallback(this));
    }

    final void shareGiftImage() {
        // The link carries the title and image URL from the intent as query values, next to fixed
        // app and action parameters.
        String startAppParam = "alipays://platformapi/startapp?appId=30000033&micro_intent_action=goLuckyMoneyShareGift&title=" + title + "&imageUrl=" + imageUrl + "&chInfo=Share_Lucky_Money_Gift";
        JSONObject shareParams = new JSONObject();
        // If filling the object throws, the exception is logged under TAG, and the share below
        // still runs with only the keys set before the failure.
        try {
            shareParams.a("SHARE_START_ACTIVITY", (Object) "com.alipay.watch.luckymoney.ui.LuckyMonkeyGiftSharedActivity");
            shareParams.a("SHARE_APP_ID", (Object) getPresenter().getAppId());
            shareParams.a("IMAGE_TYPE", (Object) "IMAGE_TYPE_URL");
            shareParams.a("IMAGE_TYPE_URL", (Object) imageUrl);
            shareParams.a("SHARE_DESCRIPTION", (Object) "这是我的拜年照，去看看你的");
        } catch (Exception e) {
            WatchLogger.errorWithThrowable(TAG, e);
        }
        ShareHelper.shareWithParams(this, shareParams, startAppParam, "SHARE_TO_CHAT");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each branch needs a non-empty result whose first entry is granted. A denial, or an empty
        // array from an interrupted request, ends the chain with no message.
        if (requestCode == writeStorageRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestReadStoragePermission();
        } else if (requestCode == readStorageRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getPresenter().findApp(imageUrl);
        }
    }
}
