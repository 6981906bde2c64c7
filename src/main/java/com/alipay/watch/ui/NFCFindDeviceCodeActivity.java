/*
 * Shows a QR code that onCreate builds from a fixed startapp link, after first logging an
 * NfcFindDevice exposure. The layout must be set before the ImageView lookup.
 * BarcodeBitmapUtils.createHighQrBitmap turns the link into the bitmap set on that view, and a
 * LogUploadController serves as presenter.
 */
package com.alipay.watch.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.ui.logupload.LogUploadController;
import com.eg.android.AlipayGphone.x.R;

public class NFCFindDeviceCodeActivity extends DialogMicroActivity<LogUploadController> {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logExp(LogConfigProvider.joinKey("NfcFindDevice", "Main"));

		setContentView(R.layout.nfc_scan_finddevice_code_layout);
		final ImageView imageView = (ImageView) findViewById(R.id.nfc_scan_finddevice_qrcode);
		String qrUrl = "alipays://platformapi/startapp?appId=YOUR_MINI_APP_ID&page=pages%2Findex%2Findex%3FchInfo%3Dwatch%26showDialog%3Dfalse";
		Bitmap highQrBitmap = BarcodeBitmapUtils.createHighQrBitmap(qrUrl);
		imageView.setImageBitmap(highQrBitmap);
	}

	@Override
	protected LogUploadController initPresenter() {
		return new LogUploadController(this);
	}

	@Override
	protected void createView() {

	}
}
