/*
 * Fragment that shows the payment QR code, run the same way as the barcode fragment but with its
 * own static handler. onResume posts QrcodeRefreshTask at once; onPause and stopRefresh set paused
 * and clear the queue; startRefresh reposts after a delay; a tap on the image forces a refresh.
 * selected follows PayPagerAdapter.qrcodePosition.
 */
package com.alipay.watch.ui.payment.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alipay.watch.binding.RoundWatchUtil;
import com.eg.android.AlipayGphone.x.R;

/**
 * Fragment that displays the payment QR code.
 */
public final class QrcodeFragment extends Fragment implements Refreshable, PageSelectionListener {

    View rootView = null;
    /**
     * Starts true, unlike the barcode fragment, so the refresh task returns at once until onResume
     * or startRefresh clears it.
     */
    volatile boolean paused = true;

    /**
     * Static, and recreated by each onCreate; stopRefresh and startRefresh assume onCreate has
     * run.
     */
    static Handler handler;

    boolean selected = false;

    @Override
    public void onPause() {
        // stop the refresh task
        super.onPause();
        paused = true;
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    @Override
    public void onResume() {
        // resume to refresh task if needed.
        super.onResume();
        paused = false;
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            handler.post(refreshTask);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View codepayFragmentView = inflater.inflate(RoundWatchUtil.resolveLayout(inflater.getContext(), R.layout.qinzi_fragment_watch_pay_qrcode), container, false);
        final ImageView codepayView = codepayFragmentView.findViewById(R.id.codepay_qrcode);

        codepayView.setOnClickListener(new QrcodeClickListener(this));

        rootView = codepayFragmentView;

        return codepayFragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // set up the handler and the initial selection
        super.onCreate(savedInstanceState);
        handler = new Handler();
        // Starts selected only when the QR code is the first page.
        selected = (PayPagerAdapter.qrcodePosition == 0);
    }

    @Override
    public void stopRefresh() {
        // try to stop refresh
        paused = true;
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void startRefresh() {
        // try to start refresh
        paused = false;
        handler.removeCallbacks(refreshTask);
        // The first refresh comes after 10 000 ms.
        handler.postDelayed(refreshTask, 10 * 1000);
    }

    @Override
    public void onPageSelected(int pagePosition) {
        if (pagePosition == PayPagerAdapter.qrcodePosition) {
            selected = true;
        } else {
            selected = false;
        }
    }

    @Override
    public void onPageUnselected(int pagePosition) {
    }

    /**
     * The same instance is removed and reposted each time, which is what lets removeCallbacks find
     * it.
     */
    Runnable refreshTask = new QrcodeRefreshTask(this);

    private Runnable noopTask = new QrcodeNoopTask(this);
}
