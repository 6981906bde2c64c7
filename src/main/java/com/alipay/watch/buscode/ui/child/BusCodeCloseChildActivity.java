/*
 * Dialog screen that shows a QR code built from text the presenter supplies. It closes with result
 * 1 when the presenter calls onClosed. While it is in the foreground, the screen is kept on at
 * raised brightness. Five minutes later, or on pause, the brightness read at creation is restored.
 * Two runnables built in createView carry these brightness steps and are posted to a main-thread
 * handler.
 */
package com.alipay.watch.buscode.ui.child;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.watch.res.LayoutIds;
import com.alipay.watch.res.ViewIds;
import com.alipay.watch.buscode.child.ChildClosePresenter;
import com.alipay.watch.buscode.child.ChildClosePresenterView;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.BrightnessUtils;

public class BusCodeCloseChildActivity extends DialogMicroActivity<ChildClosePresenter> implements ChildClosePresenterView<ChildClosePresenter> {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeoutRunnable;
    private Runnable resumeRunnable;
    /**
     * Package-private so RestoreBrightnessRunnable can read it. It is read only once, so any
     * brightness change made after creation is overwritten on restore.
     */
    int savedBrightness;

    private TextView titleView;
    private LinearLayout qrcodeContainer;
    private TextView qrcodeTitleView;
    private ImageView qrcodeImageView;
    private ScrollView scrollView;

    @Override
    protected ChildClosePresenter initPresenter() {
        return new ChildClosePresenter(this);
    }

    @Override
    protected void createView() {
        setContentView(LayoutIds.v2_buscode_add_more_layout);

        scrollView = (ScrollView) findViewById(ViewIds.sv_add_more);
        titleView = (TextView) findViewById(ViewIds.tv_buscode_title);
        qrcodeContainer = (LinearLayout) findViewById(ViewIds.ll_buscode_qrcode);
        qrcodeTitleView = (TextView) findViewById(ViewIds.tv_buscode_qrcode_title);
        qrcodeImageView = (ImageView) findViewById(ViewIds.iv_buscode_qrcode);

        // Read before any runnable is posted, because KeepScreenOnRunnable overwrites the current
        // brightness.
        savedBrightness = BrightnessUtils.getScreenBrightness(this);

        scrollView.setBackgroundColor(0xfff7b500);

        // onPause and onResume use these fields, so they depend on createView having run first.
        timeoutRunnable = new RestoreBrightnessRunnable(this);
        resumeRunnable = new KeepScreenOnRunnable(this);
    }

    @Override
    public void onClosed() {
        // Result 1 tells the calling screen that the close finished before this activity ends.
        setResult(1);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both runnables are cancelled and brightness is put back at once. The next resume
        // reposts both runnables.
        handler.removeCallbacks(resumeRunnable);
        handler.removeCallbacks(timeoutRunnable);
        timeoutRunnable.run();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume raises the brightness again and starts a fresh five-minute window. After the
        // timeout fires, brightness stays at the saved value until the next pause and resume.
        handler.post(resumeRunnable);
        // restore brightness after five minutes
        handler.postDelayed(timeoutRunnable, 300000L);
    }

    @Override
    public void showQrCode(String text) {
        qrcodeContainer.setVisibility(View.VISIBLE);
        titleView.setText("家长手机扫码停用乘车码");
        qrcodeTitleView.setText("扫码停用乘车码");
        // The image is rebuilt from the given text on every call, and the container is made
        // visible only once a code arrives.
        qrcodeImageView.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(text));
    }
}
