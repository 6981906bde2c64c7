/*
 * Fragment that shows the payment barcode and drives its periodic refresh. The refresh runnable is
 * posted on a static main-thread handler. That runnable checks the volatile paused flag, so
 * onPause and stopRefresh set the flag before clearing callbacks, while onResume and startRefresh
 * clear the queue and then repost so a single copy stays queued. onCreateView attaches a tap
 * listener that forces a refresh and posts a layout fitter to run after the first layout. The
 * selected flag follows pager selection against PayPagerAdapter.barcodePosition and is read by the
 * refresh task for logging.
 */
package com.alipay.watch.ui.payment.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.alipay.watch.binding.RoundWatchUtil;
import com.eg.android.AlipayGphone.x.R;

/**
 * 条码支付
 */
public final class BarcodeFragment
        extends Fragment
        implements Refreshable, PageSelectionListener {

    View rootView = null;
    /**
     * Starts false, so the refresh posted by onResume runs; volatile because the posted refresh
     * task reads it.
     */
    volatile boolean paused = false;
    private long startTime = 0L;
    private final long refreshIntervalMs = 1000;

    /**
     * Static, so every BarcodeFragment shares it and each onCreate replaces it; stopRefresh and
     * startRefresh assume onCreate has already run.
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
            // Posts with no delay so the code is regenerated as soon as the page resumes.
            handler.post(refreshTask);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(RoundWatchUtil.resolveLayout(inflater.getContext(), R.layout.qinzi_fragment_watch_pay_barcode), container, false);
        final ImageView codepayView = (ImageView) rootView.findViewById(R.id.iv_pay_barcode);
        final BarcodePxLayout barcodeLayout = (BarcodePxLayout) rootView.findViewById(R.id.apl_pay_barcode);
        final RelativeLayout rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl_pay_barcode);

        codepayView.setOnClickListener(new BarcodeClickListener(this));
        // Posted to the view so it runs after the first layout pass, when the root layout's
        // measured width is known.
        codepayView.post(new BarcodeLayoutFitter(this, rootLayout, barcodeLayout));
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // set up the handler and the initial selection
        super.onCreate(savedInstanceState);
        handler = new Handler();
        // Starts selected only when the adapter put the barcode on the first page.
        selected = (PayPagerAdapter.barcodePosition == 0);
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
        // 10 * refreshIntervalMs is 10 000 ms, so a restart waits ten seconds before the first
        // refresh, unlike onResume.
        handler.postDelayed(refreshTask, 10 * refreshIntervalMs);
    }

    @Override
    public void onPageSelected(int pagePosition) {
        if (pagePosition == PayPagerAdapter.barcodePosition) {
            selected = true;
        } else {
            selected = false;
        }
    }

    @Override
    public void onPageUnselected(int pagePosition) {
    }

    /**
     * Created with the instance; removeCallbacks can only find it because this same object is
     * reposted each time.
     */
    Runnable refreshTask = new BarcodeRefreshTask(this);

    private Runnable noopTask = new BarcodeNoopTask(this);

}
