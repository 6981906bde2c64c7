/*
 * Skin detail screen shown as a dialog: createView builds the views, and the activity then serves
 * as the SkinDetailView that SkinDetailPresenter drives. The presenter calls showApplying to fill
 * in the name, description and preview images. It then calls one of several state methods, each of
 * which sets the confirm button's text, background, clickability and the listener that routes the
 * next click back to the presenter. showSkinPreview keeps one download observer registered with
 * DownloadManager, and onDestroy unregisters it. An exchange confirmed in
 * ExChangeSkinConfirmActivity comes back through onActivityResult.
 */
package com.alipay.watch.member.skin.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.skincenter.SkinExchangeRes;
import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.common.activities.DialogMicroFragmentActivity;
import com.alipay.watch.common.ui.ErrorPage;
import com.alipay.watch.common.ui.auto.AutoPxLayout;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.skin.download.DownloadManager;
import com.alipay.watch.skin.download.SkinDownloadObserver;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.skin.SkinManager;
import com.alipay.watch.member.skin.presenter.SkinDetailPresenter;
import com.alipay.watch.skincenter.R;
import com.alipay.watch.skincenter.manager.SkinCenterManager;
import com.alipay.watch.member.skin.ui2.ImagePreviewAdapter;
import com.alipay.watch.skincenter.view.SkinDetailView;

import java.util.Locale;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class SkinDetailActivity extends DialogMicroFragmentActivity<SkinDetailPresenter> implements SkinDetailView {
    /**
     * Package-private, like skinNameView, skinDescView and buttonLayout, because
     * SkinPreviewListener reads these fields directly to hide or show them.
     */
    RecyclerView previewList;
    TextView skinNameView;
    TextView skinDescView;
    LinearLayout buttonLayout;
    private TextView shareButton;
    private View divider;
    private TextView confirmButton;

    private ErrorPage errorPage;

    private AutoPxLayout container;

    /**
     * SkinPreviewListener also reads this field and calls notifyDataSetChanged on it after each
     * toggle.
     */
    ImagePreviewAdapter previewAdapter;
    /**
     * The one observer this activity has registered with DownloadManager; showSkinPreview replaces
     * it and onDestroy unregisters it, so at most one stays registered from this activity.
     */
    private SkinDownloadObserver downloadTask;

    private final String TAG = "SkinDetailActivity";

    @Override
    protected void createView() {
        setContentView(R.layout.activity_skin_detail);
        previewList = (RecyclerView) findViewById(R.id.previewList);
        errorPage = (ErrorPage) findViewById(R.id.ep_error);
        container = (AutoPxLayout) findViewById(R.id.container);
        buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);
        skinNameView = (TextView) findViewById(R.id.tv_skin_name);
        skinDescView = (TextView) findViewById(R.id.tv_skin_desc);
        shareButton = (TextView) findViewById(R.id.share);
        divider = findViewById(R.id.divider);
        confirmButton = (TextView) findViewById(R.id.confirm);
        // A horizontal layout lays the preview images out sideways; the adapter stays empty until
        // showApplying supplies the URLs.
        previewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previewAdapter = new ImagePreviewAdapter();
        previewList.setAdapter(previewAdapter);
    }

    @Override
    public void showMessage(String msg) {
        // Swaps the detail container for the error page; the error page's confirm button then
        // closes this activity through DetailCloseClickListener.
        errorPage.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        errorPage.setContentText(msg);
        errorPage.setOnConfirmClickListener(new DetailCloseClickListener(this));
    }

    @Override
    public void showExchangeResult(SkinExchangeRes result, JSONObject param) {
        try {
            // Adds the target-activity key so that startSlice opens ExchangeSkinResultActivity
            // with the caller's param; the result argument is not read here.
            param.a("micro_intent_target_activity", (Object) ExchangeSkinResultActivity.class.getName());
            startSlice(param);
        } catch (JSONException e) {
            // A JSON failure is only printed, and because startSlice comes after the failing call,
            // no result screen opens.
            e.printStackTrace();
        }
    }


    @Override
    public void showInstalled(SkinModel model) {
        // INVISIBLE rather than GONE, so the button row's space stays reserved in the layout.
        buttonLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDownloading(SkinModel model) {
        buttonLayout.setVisibility(View.VISIBLE);
        // Sets share and divider visibility and the confirm background first; the lines below then
        // show the confirm button half transparent and unclickable, and set no new listener.
        updateShareButtons(model);
        confirmButton.setText("使用中");
        confirmButton.setAlpha(.5f);
        confirmButton.setClickable(false);
    }

    @Override
    public void showApplying(SkinModel model) {
        // Reverses showMessage by bringing back the detail container; it fills the texts and
        // previews but leaves the button row to the state methods.
        container.setVisibility(View.VISIBLE);
        errorPage.setVisibility(View.GONE);
        skinNameView.setText(model.skinName);
        skinDescView.setText(model.skinDesc);
        previewAdapter.setImageUrls(model.previewImgs);
        // A new toggle listener is set on each call; it hides the texts and buttons while a
        // preview is maximized.
        previewAdapter.setListener(new SkinPreviewListener(this));
    }

    @Override
    public void showDownloadProgress(SkinModel model) {
        buttonLayout.setVisibility(View.VISIBLE);
        updateShareButtons(model);
        confirmButton.setText("取消使用");
        confirmButton.setAlpha(1.f);
        confirmButton.setClickable(true);
        // The button is clickable again at full opacity, and clicks now go to the presenter's
        // fetchSkinStatus through DetailUseClickListener.
        confirmButton.setOnClickListener(new DetailUseClickListener(this, model));
    }

    @Override
    public void showOwned(SkinModel model) {
        buttonLayout.setVisibility(View.VISIBLE);
        // Single full-width button layout: share and divider are hidden and the single-button
        // background is used; the button is made unclickable and no listener is set.
        shareButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        confirmButton.setBackgroundResource(R.drawable.common_single_btn_bg);
        confirmButton.setText("皮肤下载中");
        confirmButton.setClickable(false);
    }

    @Override
    public void showSkinPrice(SkinModel model) {
        buttonLayout.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        confirmButton.setBackgroundResource(R.drawable.common_single_btn_bg);
        // A free skin always gets the zero-point label; any other skin shows pointDiscountPrice
        // formatted in the default locale, e.g. 120 gives a label that starts with 120.
        if ("free".equalsIgnoreCase(model.skinType)) {
            confirmButton.setText("0积分兑换");
        } else {
            confirmButton.setText(String.format(Locale.getDefault(), "%d积分兑换", model.pointDiscountPrice));
        }
        confirmButton.setClickable(true);
        // DetailExchangeClickListener repeats the same free-type check at click time to choose
        // which presenter call to make.
        confirmButton.setOnClickListener(new DetailExchangeClickListener(this, model));
    }

    @Override
    public void showSkinPreview(SkinModel model, SkinDownloadObserver.SkinDownloadListener
            listener) {
        // Drops the observer from an earlier call first, so two observers never track downloads
        // for this activity.
        if (downloadTask != null) {
            DownloadManager.getInstance().unregisterObserver(downloadTask);
        }
        // The observer watches the skin's download URL and gets the temp file path plus the temp
        // and final skin directories, all derived by SkinManager from the URL and the skin id.
        downloadTask = new SkinDownloadObserver(model.downloadUrl,
                SkinManager.getInstance().getTempSkinPath(model.downloadUrl),
                SkinManager.getInstance().getSkinTempDir(model.skinId),
                SkinManager.getInstance().getSkinDir(model.skinId));
        downloadTask.setListener(listener);
        // The observer is registered before ensureSkinFile is asked for the file, so it is already
        // listening when that request runs.
        DownloadManager.getInstance().registerObserver(downloadTask);
        SkinCenterManager.getInstance().ensureSkinFile(model.downloadUrl, model.skinId);
    }

    @Override
    public void showRequestError(JSONObject param) {
        // Opens ExChangeSkinConfirmActivity for a result under REQUEST_CODE_EXCHANGE, and its
        // answer is handled in onActivityResult; any failure here, including from adding the JSON
        // key, is only logged.
        try {
            param.a("micro_intent_target_activity", (Object) ExChangeSkinConfirmActivity
                    .class.getName());
            startSliceForResult(param, ExChangeSkinConfirmActivity.REQUEST_CODE_EXCHANGE);
        } catch (Throwable e) {
            WatchLogger.errorThrowable(e);
        }
    }

    @Override
    public void showUpdate(SkinModel model) {
        buttonLayout.setVisibility(View.VISIBLE);
        updateShareButtons(model);
        confirmButton.setText("使用");
        confirmButton.setAlpha(1.0f);
        confirmButton.setClickable(true);
        // A click triggers the presenter's selectSkin through DetailDownloadClickListener.
        confirmButton.setOnClickListener(new DetailDownloadClickListener(this, model));
    }

    @Override
    public void showPurchase(SkinModel model) {
        buttonLayout.setVisibility(View.VISIBLE);
        // Single-button layout, with clicks wired to selectSkin through
        // DetailRetryDownloadClickListener.
        shareButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        confirmButton.setBackgroundResource(R.drawable.common_single_btn_bg);
        confirmButton.setText("重新下载");
        confirmButton.setClickable(true);
        confirmButton.setOnClickListener(new DetailRetryDownloadClickListener(this, model));
    }

    @Override
    public void hideLoading() {
        // Only sets this activity's result code to 10001 for whoever started it; no view changes.
        setResult(10001);
    }

    @Override
    protected SkinDetailPresenter initPresenter() {
        return new SkinDetailPresenter(this);
    }

    @Override
    public boolean isSkinValid(String skinId) {
        // A skin counts as valid when SkinManager finds it stored locally under its id.
        return SkinManager.getInstance().isLocalSkinExist(skinId);
    }

    @Override
    public void showSkin(SkinModel model) {
        // Applying the skin is left to SkinCenterManager, and no view state changes here.
        SkinCenterManager.getInstance().applyUserSkin(model);
    }

    @Override
    public void showUninstalled(SkinModel model) {
        buttonLayout.setVisibility(View.VISIBLE);
        // Single-button layout; clicks call the presenter's openSkinApp through
        // DetailCancelClickListener.
        shareButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        confirmButton.setBackgroundResource(R.drawable.common_single_btn_bg);
        confirmButton.setText("领积分");
        confirmButton.setClickable(true);
        confirmButton.setOnClickListener(new DetailCancelClickListener(this, model));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed exchange from ExChangeSkinConfirmActivity is handled; other request or
        // result codes, a null intent, or a result other than "success" (case ignored) all leave
        // the screen as it is.
        if (requestCode == ExChangeSkinConfirmActivity.REQUEST_CODE_EXCHANGE
                && resultCode == ExChangeSkinConfirmActivity.RESULT_CODE_EXCHANGED) {
            if (data != null) {
                String outBizNo = data.getStringExtra("outBizNo");
                String result = data.getStringExtra("result");
                if ("success".equalsIgnoreCase(result)) {
                    // The outBizNo from the returned intent goes to the presenter's findApp before
                    // hideLoading sets this activity's result.
                    getPresenter().findApp(outBizNo);
                    hideLoading();
                }
            }
        }
    }

    private void updateShareButtons(SkinModel model) {
        // When the ShareHelper device check passes, the layout has two buttons: share and divider
        // are shown, the confirm button takes the right-hand background, and the share button
        // shares this model. Otherwise there is a single confirm button.
        if (ShareHelper.isXiaoTianCaiDevice()) {
            shareButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            confirmButton.setBackgroundResource(R.drawable.common_right_btn_bg);
            shareButton.setOnClickListener(new ShareClickListener(this, model));
            // The exposure log needs the skin id, so it is skipped for a null model while the
            // share button is still shown.
            if (model != null)
                logExp("SKIN_DETAIL_SHARE", "", model.skinId);
        } else {
            shareButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            confirmButton.setBackgroundResource(R.drawable.common_single_btn_bg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observer so DownloadManager stops notifying it after the activity is
        // gone; clearing the field prevents a second unregister.
        if (downloadTask != null) {
            DownloadManager.getInstance().unregisterObserver(downloadTask);
            downloadTask = null;
        }
    }

}
