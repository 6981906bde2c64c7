/*
 * The trailing row of the donation-record list, showing either a no-more text or a tappable login
 * tip. The choice is made once in the constructor. A remote config that closes fast login forces
 * the no-more text, otherwise the adapter's showLoginTip flag decides.
 */
package com.alipay.watch.pubwelfare.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.pubwelfare.constract.BaseRecordListPresenter;

import org.json.alipay.JSONObject;

import util.text.StringUtils;

public class NoMoreViewHolder extends RecyclerView.ViewHolder {

    public NoMoreViewHolder(ViewGroup parent, BaseRecordListPresenter presenter, boolean showLoginTip) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_no_more, parent, false));
        TextView noMoreText = (TextView) itemView.findViewById(ViewIds.tv_no_more);
        ImageView loginTipView = (ImageView) itemView.findViewById(ViewIds.iv_ant_farm_donate_record_login_tip);

        // The config check wins over showLoginTip: when fast login is closed, the tip is hidden
        // even if the flag is true.
        if (isFastLoginClosed()) {
            noMoreText.setVisibility(View.VISIBLE);
            loginTipView.setVisibility(View.GONE);
        } else if (showLoginTip) {
            noMoreText.setVisibility(View.GONE);
            loginTipView.setVisibility(View.VISIBLE);
            // The listener is attached only in this branch, so the hidden tip in the other
            // branches has no click handler.
            loginTipView.setOnClickListener(new LoginClickListener(this, presenter));
        } else {
            noMoreText.setVisibility(View.VISIBLE);
            loginTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when the config value equals exactly "true". An empty or missing value,
     * any other text, or any exception while reading the config gives false.
     */
    private boolean isFastLoginClosed() {
        boolean closed = false;
        try {
            String closeFastLogin = new JSONObject(AppCenterManager.getInstance().getAppConfig("30000031").extInfos).o("closeFastLogin");
            if (StringUtils.isEmpty(closeFastLogin)) {
                return false;
            }
            closed = StringUtils.equals(closeFastLogin, "true");
        } catch (Exception e) {}
        return closed;
    }
}
