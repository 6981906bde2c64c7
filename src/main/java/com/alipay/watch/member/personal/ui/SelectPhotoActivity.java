/*
 * Lets the user pick a photo from a paged grid to use as the avatar through AvatarPresenter.
 * createView resets its state, attaches the adapter and listeners, then calls the presenter. The
 * presenter answers with showPhotos or showPhotoTip to fill the grid or show a message. A crop
 * result returned to onActivityResult carries an output path that handleCropped hands to the
 * presenter. The page ends through showPhotoHint or showPhotoError, which return an image URL or
 * an error to the caller.
 */
package com.alipay.watch.member.personal.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.image.photo.PhotoInfo;
import de.hdodenhof.circleimageview.CircleImageView;
import com.alipay.watch.common.utils.PhotoHelper;
import com.alipay.watch.member.personal.ui.adapter.PhotoGridAdapter;
import com.alipay.watch.personalcenter.presenter.AvatarPresenter;
import com.alipay.watch.account.view.PhotoView;
import com.alipay.watch.personalcenter.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPhotoActivity extends DialogMicroActivity<AvatarPresenter> implements PhotoView {
    /**
     * onActivityResult only handles results whose request code matches this value.
     */
    private static int requestCode = 65321;
    private PhotoGridAdapter photoAdapter;
    GridView photoGrid;
    int pageIndex;
    int pageSize;
    ArrayList<PhotoInfo> photoList;
    CircleImageView previewImage;
    private Button confirmButton;
    private RelativeLayout noPhotoLayout;
    private TextView noPhotoText;
    private Button cancelButton;
    RelativeLayout previewLayout;
    String outputPath;
    PhotoHelper photoHelper;
    boolean firstLoad;

    @Override
    protected AvatarPresenter initPresenter() {
        return new AvatarPresenter(this);
    }

    @Override
    protected void createView() {
        setContentView(R.layout.activity_select_photo);
        this.photoGrid = (GridView) findViewById(R.id.gv_photo_selector);
        this.previewImage = (CircleImageView) findViewById(R.id.iv_preview);
        this.noPhotoLayout = (RelativeLayout) findViewById(R.id.rl_no_photo_tips);
        this.confirmButton = (Button) findViewById(R.id.btn_confirm);
        this.noPhotoText = (TextView) findViewById(R.id.tv_no_photo);
        this.cancelButton = (Button) findViewById(R.id.btn_cancel);
        this.previewLayout = (RelativeLayout) findViewById(R.id.rl_preview);
        onResume2();
        // State is reset before the listeners are attached and the presenter is called, so any
        // callback starts from an empty list and an empty output path.
        outputPath = "";
        this.previewLayout.setVisibility(View.GONE);
        photoList = new ArrayList<>();
        firstLoad = true;
        this.photoHelper = PhotoHelper.create(this);
        photoAdapter = new PhotoGridAdapter(this, new ArrayList<>());
        this.photoGrid.setAdapter(this.photoAdapter);
        this.confirmButton.setOnClickListener(new SelectPhotoConfirmClick(this));
        this.cancelButton.setOnClickListener(new HideTipClickListener(this));
        this.photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
        this.photoGrid.setOnScrollListener(new PhotoScrollListener(this));
        this.noPhotoLayout.setVisibility(View.GONE);
        // The presenter is called only after the adapter and listeners are in place.
        getPresenter().currentAppOrTop();
    }

    @Override
    protected void onActivityResult(int rd, int resultCode, Intent data) {
        super.onActivityResult(rd, resultCode, data);
        // A result with null data or null extras is ignored. A bundle without "output" sets
        // outputPath to null, and handleCropped still passes it on.
        if (requestCode == rd && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                outputPath = bundle.getString("output", null);
                handleCropped();
            }
        }
    }

    @Override
    public void showPhotos(List<PhotoInfo> photos) {
        // photoList is always rebuilt from the latest list. The adapter and the empty-state view
        // change only according to whether that list has items.
        photoList.clear();
        if (!photos.isEmpty()) {
            photoList.addAll(photos);
            photoAdapter.setPhotos(photos);
            noPhotoLayout.setVisibility(View.GONE);
        } else {
            noPhotoLayout.setVisibility(View.VISIBLE);
            noPhotoText.setText("暂无照片");
        }
        // Runs after either outcome, matching the onResume2 calls made in createView and
        // handleCropped.
        onPause2();
    }

    /**
     * Hides the preview and has the presenter run findApp with the path stored by
     * onActivityResult.
     */
    final void handleCropped() {
        onResume2();
        this.previewLayout.setVisibility(View.GONE);
        getPresenter().findApp(this.outputPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The photo helper created in createView is released when the page is destroyed.
        this.photoHelper.release();
    }

    @Override
    public void showPhotoError(String errMsg) {
        // The caller receives RESULT_CANCELED with the error under intent_extra_error_msg, and
        // then this page closes.
        Intent intent = new Intent();
        intent.putExtra("intent_extra_error_msg", errMsg);
        setResult(9528, intent);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void showPhotoHint(String imagePath) {
        // The caller receives RESULT_OK with the image path under intent_extra_image_url, and then
        // this page closes.
        Intent intent = new Intent();
        intent.putExtra("intent_extra_image_url", imagePath);
        setResult(9528, intent);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showPhotoTip(String content) {
        // Reuses the no-photo layout to show the presenter's message in place of the fixed "no
        // photos" text.
        noPhotoLayout.setVisibility(View.VISIBLE);
        noPhotoText.setText(content);
        onPause2();
    }
}
