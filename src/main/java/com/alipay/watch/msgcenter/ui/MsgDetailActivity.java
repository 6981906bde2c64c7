/*
 * Dialog-style screen showing one notification's icon, title and content, backed by a
 * WatchNotifyDetailPresenter. createView inflates the layout and caches the four views; the
 * presenter then pushes data through showNotify or, on failure, showError, which opens an error
 * page built from the message. The confirm view closes the screen only once showNotify has
 * attached a CloseClickListener to it.
 */
package com.alipay.watch.msgcenter.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.msgcenter.click.ErrorPageJson;
import com.alipay.watch.msgcenter.presenter.NotifyDetailView;
import com.alipay.watch.msgcenter.presenter.WatchNotifyDetailPresenter;
import com.alipay.watch.msgcenter.resource.MsgCenterLayoutIds;
import com.alipay.watch.msgcenter.resource.MsgCenterViewIds;

public class MsgDetailActivity extends DialogMicroActivity<WatchNotifyDetailPresenter> implements NotifyDetailView<WatchNotifyDetailPresenter> {

    private TextView titleView;
    private TextView descView;
    private TextView confirmView;
    private ImageView logoView;

    @Override
    public void showNotify(String biz, String icon, String title, String content) {
        // Relies on createView having run, since the view fields are assigned only there.
        ImageLoader.loadImage(icon, logoView);
        titleView.setText(title);
        descView.setText(content);
        confirmView.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void showError(String message) {
        newIntent(ErrorPageJson.buildErrorPageJson(message));
    }

    @Override
    protected void createView() {
        setContentView(MsgCenterLayoutIds.activity_msg_detail);
        logoView = findViewById(MsgCenterViewIds.iv_logo);
        titleView = findViewById(MsgCenterViewIds.tv_title);
        descView = findViewById(MsgCenterViewIds.tv_desc);
        confirmView = findViewById(MsgCenterViewIds.tv_confirm);
    }

    @Override
    protected WatchNotifyDetailPresenter initPresenter() {
        return new WatchNotifyDetailPresenter<>(this);
    }
}
