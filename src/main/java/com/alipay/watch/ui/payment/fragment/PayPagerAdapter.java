/*
 * Two-page pager adapter that decides at construction which page shows the barcode and which shows
 * the QR code, storing the choice in static fields that the fragments read. It creates the
 * fragment for each page and keeps weak references, so getCachedFragment can return a live
 * fragment without keeping it in memory.
 */
package com.alipay.watch.ui.payment.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.utils.BatteryThreshold;

import java.lang.ref.WeakReference;

public class PayPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Static, and written by each constructor, so the order set by the latest adapter holds for
	 * all readers.
	 */
	public static int barcodePosition = 0;
	public static int qrcodePosition = 1;


    private WeakReference<BarcodeFragment> barcodeFragmentRef;
    private WeakReference<QrcodeFragment> qrcodeFragmentRef;

	public PayPagerAdapter(FragmentManager fm) {
		super(fm);

		// When the battery is below the configured percent, the QR code takes page 0.
		if (BatteryThreshold.isBatteryBelow(WatchConfig.getInstance().getShowQrcodeFirstGrayPercent())) {// shown qrcode by default
			qrcodePosition = 0;
			barcodePosition = 1;
		}else{
			barcodePosition = 0;
			qrcodePosition = 1;
		}
	}

	// creates the fragment for a page
	@Override
	public Fragment getItem(int position) {

		// Any position other than barcodePosition yields a QR code fragment.
		if (position == barcodePosition) {
			BarcodeFragment next = new BarcodeFragment();
            barcodeFragmentRef = new WeakReference<>(next);
			return next;
		}else{
			QrcodeFragment next = new QrcodeFragment();
            qrcodeFragmentRef = new WeakReference<>(next);
			return next;
		}
	}


    public Fragment getCachedFragment(int position) {
        if (position == PayPagerAdapter.barcodePosition) {
            // Null if the page was never created or the fragment has been collected.
            return barcodeFragmentRef != null ? barcodeFragmentRef.get() : null;
        }
        return qrcodeFragmentRef != null ? qrcodeFragmentRef.get() : null;
    }


	// page count
	@Override
	public int getCount() {
		return 2;
	}

}
