/*
 * An avatar screen that shows the child's current avatar, plays a looping Lottie animation behind
 * the magic-avatar button, and lets the user pick a local photo. Picking first checks
 * READ_EXTERNAL_STORAGE. With the permission it opens SelectPhotoActivity for request code 9528;
 * without it, it requests the permission with code 89757 and opens the same screen once access is
 * granted. onActivityResult loads the returned image URL into the head view and logs success or
 * failure. The animation follows the lifecycle: it pauses in onPause, resumes in onResume, and is
 * cancelled and cleared in onDestroy.
 */
package com.alipay.watch.member.personal.ui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.watch.common.activities.DialogMicroActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.common.utils.PermissionUtils;
import com.alipay.watch.account.PersonalCenterManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.personalcenter.R;
import com.alipay.watch.personalcenter.presenter.MagicHeadPresenter;
import com.alipay.watch.account.view.SwitchView;

import util.text.StringUtils;

public class HeadPortraitActivity extends DialogMicroActivity<MagicHeadPresenter> implements SwitchView {

    private Button magicButton;
    private Button selectButton;
    private CircleImageView headImage;
    private LottieAnimationView magicAnimation;
    private RelativeLayout magicContent;

    @Override
    protected MagicHeadPresenter initPresenter() {
        return new MagicHeadPresenter(this);
    }

    @Override
    protected void createView() {
        setContentView(R.layout.activity_personal_head_portrait);
        magicButton = (Button) findViewById(R.id.magic_btn);
        selectButton = (Button) findViewById(R.id.select_btn);
        headImage = (CircleImageView) findViewById(R.id.iv_head);
        magicAnimation = (LottieAnimationView) findViewById(R.id.lav_magic_btn_bg);
        magicContent = (RelativeLayout) findViewById(R.id.rl_magic_content);

        magicButton.setOnClickListener(new MagicHeadClickListener(this));
        selectButton.setOnClickListener(new LocalAvatarClickListener(this));

        // A failure here is only printed, so the animation setup below still runs.
        try {
            ImageLoader.loadImageInBackground(PersonalCenterManager.getInstance().getChildAvatarUrl(),
                    R.drawable.default_head_icon, headImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            magicAnimation.setImageAssetsFolder("personal/magic_btn/images");
            magicAnimation.setAnimation("personal/magic_btn/data.json");
            // Restarts from the first frame on each loop and repeats without end until onPause or
            // onDestroy stops it.
            magicAnimation.setRepeatMode(ValueAnimator.RESTART);
            magicAnimation.setRepeatCount(ValueAnimator.INFINITE);
            magicAnimation.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true hides the magic-avatar block and false shows it. The early return keeps the VISIBLE
     * line from undoing the hide.
     */
    @Override
    public void setSwitchEnabled(boolean enabled) {
        if (enabled) {
            WatchLogger.infoForModule("HeadPortraitActivity", "关闭魔法头像入口");
            magicContent.setVisibility(View.GONE);
            return;
        }
        magicContent.setVisibility(View.VISIBLE);
    }

    private void requestStoragePermission()
    {
        PermissionUtils.getInstance().requestPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                89757,
                new PhotoPickHeadListener(this));
    }

    /**
     * Uses the same 9528 code that onActivityResult checks, both here and after the permission
     * grant.
     */
    final void openPhotoSelector()
    {
        if (PermissionUtils.getInstance().checkPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Intent targetIntent = new Intent(this, SelectPhotoActivity.class);
            startActivityForResult(targetIntent, 9528);
        } else {
            requestStoragePermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode,  int resultCode, Intent data)
    {
        super.onActivityResult(requestCode,  resultCode, data);
        // For 9528, OK with a non-empty URL loads the image, while OK with null data or an empty
        // URL does nothing. CANCELED with data reports its error message or a default text, and
        // CANCELED without data does nothing. Any other request code is reported as a failure.
        if (9528 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String imageUrl = data.getStringExtra("intent_extra_image_url");
                    if (!StringUtils.isEmpty(imageUrl)) {
                        try {
                            ImageLoader.loadImageInBackground(
                                    imageUrl, R.drawable.default_head_icon, headImage
                            );
                            logExp("PersonalCenter_Avatar_Success");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The failure log appends the exception message to the default text.
                            logExp("PersonalCenter_Avatar_Fail","头像设置失败" + e.getMessage());
                        }
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
                String errorMsg = data.getStringExtra("intent_extra_error_msg");
                if (!StringUtils.isEmpty(errorMsg)) {
                    findApp(errorMsg);
                    logExp("PersonalCenter_Avatar_Fail","头像设置失败" + errorMsg);
                } else {
                    findApp("头像设置失败");
                    logExp("PersonalCenter_Avatar_Fail", "头像设置失败");
                }
            }
        } else {
            findApp("头像设置失败");
            logExp("PersonalCenter_Avatar_Fail", "头像设置失败");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels and then clears the endlessly repeating animation started in createView.
        magicAnimation.cancelAnimation();
        magicAnimation.clearAnimation();
    }


    @Override
    protected void onPause() {
        super.onPause();
        magicAnimation.pauseAnimation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for 89757 opens the photo screen; 0 is PackageManager.PERMISSION_GRANTED. A
        // denied or empty result does nothing.
        if ((89757 == requestCode) &&
                (grantResults.length > 0)) {
            if (grantResults[0] == 0) {
                Intent targetIntent = new Intent(this, SelectPhotoActivity.class);
                startActivityForResult(targetIntent, 9528);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Any exception is printed, so resuming the screen is not interrupted.
            magicAnimation.resumeAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
