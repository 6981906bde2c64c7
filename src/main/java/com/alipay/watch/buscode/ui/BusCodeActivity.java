/*
 * Shows a bus code as a QR image with a card title and refresh and stop actions, and swaps it for
 * an error panel when the presenter reports a failure. createView must run first: it binds the
 * views and wires the title, code, refresh and stop taps to listeners that forward to the
 * presenter. It also builds the screen-on tasks and the mask animator, and sets FLAG_SECURE. The
 * presenter then drives the screen through showToast for a live code, showErrorIndicator for
 * failures, and the loading and retry toggles. onResume and onPause bound a two-minute screen-on
 * window, and on one device brand showing a code calls removeBfi while errors and teardown call
 * restoreBfi.
 */
package com.alipay.watch.buscode.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.transport.vo.ErrorIndicator;
import com.alipay.watch.res.DrawableIds;
import com.alipay.watch.res.LayoutIds;
import com.alipay.watch.res.ViewIds;
import com.alipay.watch.buscode.presenter.BusCodeCardPresenter;
import com.alipay.watch.buscode.presenter.BusCodeView;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.BrightnessUtils;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.WatchLogger;

import com.alipay.watch.binding.FeatureFlags;

public abstract class BusCodeActivity<T extends BusCodeCardPresenter> extends DialogMicroActivity<T>
		implements BusCodeView<T> {

	/**
	 * Protected so subclasses can reach the scroll container; the other views stay private to this
	 * class.
	 */
	protected ScrollView scrollRoot;
	private AutoPxView pxRoot;
	private LinearLayout titleLayout;
	private RelativeLayout qrCodeLayout;
	private ImageView qrCodeImage;
	private TextView nameText;
	private TextView refreshText;
	private TextView stopText;

	private View errorIndicator;
	private ImageView errorQrCode;
	private ImageView errorLogo;
	private TextView errorMsgText;
	private TextView errorConfirmText;
	private Runnable keepScreenOnTask;
	private Runnable clearScreenOnTask;
	private ValueAnimator alphaAnimator;
	/**
	 * The handler runs on the main looper, so the screen-on tasks run on the UI thread and
	 * removeCallbacks can cancel the pending clear task.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	View maskView;

	int screenDimension;

	/**
	 * The value runs linearly from 0 up to 0.7 and back to 0 over each 1500 ms cycle, reaching 0.7
	 * at about 750 ms, and repeats until cancelled.
	 */
	private void initAlphaAnimator() {
		alphaAnimator = ValueAnimator.ofFloat(0.0f, 0.7f, 0.0f);
		alphaAnimator.addUpdateListener(new AlphaUpdateListener(this));
		alphaAnimator.setInterpolator(new LinearInterpolator());
		alphaAnimator.setDuration(1500);
		alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
	}

	@Override
	protected void createView() {
		setContentView(LayoutIds.v2_buscode_layout);
		maskView = findViewById(ViewIds.v_buscode_mask);
		scrollRoot = findViewById(ViewIds.sv_root);
		pxRoot = findViewById(ViewIds.apv_root);
		titleLayout = findViewById(ViewIds.ll_buscode_title);
		qrCodeLayout = findViewById(ViewIds.rl_buscode_qrcode);
		qrCodeImage = findViewById(ViewIds.iv_buscode_qrcode);
		qrCodeImage = findViewById(ViewIds.iv_buscode_qrcode);
		nameText = findViewById(ViewIds.tv_buscode_name);
		refreshText = findViewById(ViewIds.tv_buscode_refresh);
		stopText = findViewById(ViewIds.tv_buscode_stop);
		errorIndicator = findViewById(ViewIds.rl_error_indicator);
		errorQrCode = findViewById(ViewIds.iv_error_qrcode);
		errorLogo = findViewById(ViewIds.iv_error_logo);
		errorMsgText = findViewById(ViewIds.tv_error_msg);
		errorConfirmText = findViewById(ViewIds.tv_error_confirm);

		// 屏幕常亮任务
		screenDimension = BrightnessUtils.getScreenBrightness(this);
		clearScreenOnTask = new ClearKeepScreenOnTask(this);
		keepScreenOnTask = new KeepScreenOnTask(this);

		pxRoot.applyTopPadding();
		pxRoot.applyCirclePadding();

		refreshText.setOnClickListener(new RefreshClickListener(this));
		stopText.setOnClickListener(new StopClickListener(this));
		qrCodeImage.setOnClickListener(new QrCodeClickListener(this));
		titleLayout.setOnClickListener(new TitleClickListener(this));

		// Built eagerly because showToast, showErrorIndicatorWithFlag and onDestroy all use
		// alphaAnimator without a null check.
		initAlphaAnimator();

		// FLAG_SECURE keeps the window's contents out of screenshots and screen recordings and off
		// non-secure displays.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The inherited intentToJSON converts the result Intent before the presenter sees it, so
		// the presenter only handles the JSON form.
		getPresenter().onSliceResult(requestCode, resultCode, intentToJSON(intent));
    }

    @Override
	public void setTitle(String name) {
		nameText.setText(name);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		alphaAnimator.cancel();
		// Catching Throwable means a failure in the presenter check, the brand lookup or
		// restoreBfi is only logged and never breaks teardown; the brand match ignores case.
		try {
			if (getPresenter().isRemoveBfiEnabled()
					&& "XiaoTianCai".equalsIgnoreCase(DeviceInfo.getBrand())) {
				FeatureFlags.restoreBfi(getWindow());
			}
		} catch (Throwable t) {
			WatchLogger.errorWithTagAndThrowable("BusCodeActivity", "onDestroy", t);
		}
	}

	@Override
	public void showLoading() {
		stopText.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops the pending two-minute clear and runs it now, so the clear task takes effect on
		// leaving instead of when the timer would fire.
		handler.removeCallbacks(clearScreenOnTask);
		if (clearScreenOnTask != null) {
			clearScreenOnTask.run();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.post(keepScreenOnTask);
		// 120 * 1000 = 120000 ms, so the clear task fires two minutes after each resume unless
		// onPause removes it first.
		handler.postDelayed(clearScreenOnTask, 120 * 1000);
	}
	@Override
	public void hideLoading() {
		refreshText.setVisibility(View.VISIBLE);
	}

	@Override
	public void showContent() {
		stopText.setVisibility(View.GONE);
	}

	@Override
	public void showRetry() {
		refreshText.setVisibility(View.GONE);
	}

	@Override
	public void showErrorIndicator(ErrorIndicator indicator, String errorMsg,
								   String actionText, int actionFlag) {
		// In this variant an action button, if one is shown, is always clickable.
		this.showErrorIndicatorWithFlag(indicator, errorMsg, actionText, actionFlag, true);
	}

	@Override
	public void showErrorIndicatorWithFlag(ErrorIndicator indicator,
			String errorMsg, String aciontext, int flag, boolean isclickable) {
		try {
			if (getPresenter().isRemoveBfiEnabled()
					&& "XiaoTianCai".equalsIgnoreCase(DeviceInfo.getBrand())) {
				FeatureFlags.restoreBfi(getWindow());
			}
		} catch (Throwable t) {
			WatchLogger.errorWithTagAndThrowable("BusCodeActivity", "showErrorIndicator", t);
		}
		// INVISIBLE keeps the code area's space in the layout while the error panel shows, and the
		// mask is removed outright.
		qrCodeLayout.setVisibility(View.INVISIBLE);
		maskView.setVisibility(View.GONE);

		errorIndicator.setVisibility(View.VISIBLE);
		// The error panel's image is generated from a fixed string, not from any live code.
		errorQrCode.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(".............................."));
		errorMsgText.setText(errorMsg);
		// Both casts assume the logo and the message sit in a RelativeLayout; any other parent
		// type throws ClassCastException.
		RelativeLayout.LayoutParams logoLp = (RelativeLayout.LayoutParams) errorLogo.getLayoutParams();
		RelativeLayout.LayoutParams msgLp = (RelativeLayout.LayoutParams) errorMsgText.getLayoutParams();
		// With no action text there is no button, so the margins grow to 64 and 24 px, or their
		// AutoPxScale values when the view was resized.
		if (TextUtils.isEmpty(aciontext)) {
			logoLp.topMargin = AutoPxHelper.isResized(errorLogo) ? AutoPxScale.scale(64) : 64;
			msgLp.topMargin = AutoPxHelper.isResized(errorMsgText) ? AutoPxScale.scale(24) : 24;
			errorConfirmText.setVisibility(View.GONE);
			errorConfirmText.setOnClickListener(null);
		} else {
			// With a button the margins shrink, e.g. the logo's top margin goes from 64 to 24,
			// leaving room for the button below.
			logoLp.topMargin = AutoPxHelper.isResized(errorLogo) ? AutoPxScale.scale(24) : 24;
			msgLp.topMargin = AutoPxHelper.isResized(errorMsgText) ? AutoPxScale.scale(16) : 16;
			errorConfirmText.setVisibility(View.VISIBLE);
			errorConfirmText.setText(aciontext);
			if (isclickable) {
				errorConfirmText.setBackgroundResource(DrawableIds.buscode_btn_blue_bg);
				errorConfirmText.setOnClickListener(new ErrorConfirmClickListener(this, indicator, errorMsg, aciontext, flag));
			} else {
				errorConfirmText.setBackgroundResource(DrawableIds.v2_buscode_btn_gray_bg);
				errorConfirmText.setOnClickListener(null);
			}
		}

		errorLogo.setLayoutParams(logoLp);
		errorMsgText.setLayoutParams(msgLp);
		
		if (alphaAnimator.isRunning()) {
			alphaAnimator.cancel();
		}
	}

	@Override
	public void showToast(String qrCode, boolean isMask) {
		try {
			if (getPresenter().isRemoveBfiEnabled()
					&& "XiaoTianCai".equalsIgnoreCase(DeviceInfo.getBrand())) {
				FeatureFlags.removeBfi(getWindow());
			}
		} catch (Throwable t) {
			WatchLogger.errorWithTagAndThrowable("BusCodeActivity", "showBusCode", t);
		}

		qrCodeLayout.setVisibility(View.VISIBLE);
		errorIndicator.setVisibility(View.INVISIBLE);
		qrCodeImage.setImageBitmap(BarcodeBitmapUtils.createLowQrBitmap(qrCode));
		if (isMask) {
			maskView.setVisibility(View.VISIBLE);
			// The isRunning guards stop repeated calls from restarting the pulse mid-cycle.
			if (!alphaAnimator.isRunning()) {
				alphaAnimator.start();
			}
		} else {
			maskView.setVisibility(View.GONE);
			if (alphaAnimator.isRunning()) {
				alphaAnimator.cancel();
			}
		}
	}
}
