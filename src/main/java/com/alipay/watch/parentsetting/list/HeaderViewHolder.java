/*
 * Header row of the parent-setting list. The constructor fills in a QR code image and a scan tip
 * that includes the current login id. It also makes the tip area open a larger QR dialog through
 * ShowQrClickListener. The adapter later toggles the close-tip text through setCloseTipVisible.
 */
package com.alipay.watch.parentsetting.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.OtpManager;

import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.event.MicroContext;
import com.eg.android.AlipayGphone.x.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout tipLayout;
    private TextView closeTip;

    public HeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parent_setting_header, parent, false));
        tipLayout = itemView.findViewById(R.id.parent_setting_tip_rl);
        closeTip = itemView.findViewById(R.id.parent_setting_close_tip);

        tipLayout.setOnClickListener(new ShowQrClickListener(this));

        ImageView imageView = itemView.findViewById(R.id.privacy_qrcode);
        // The QR bitmap is built once per holder at construction, not on every bind.
        imageView.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap("alipays://platformapi/startapp?appId=YOUR_APP_ID&page=%2Fpages%2Findex%2Findex"));

        TextView loginId = itemView.findViewById(R.id.parent_setting_scan_tip);
        // The login id is read only here, so a later change shows up only in newly created
        // headers.
        String tip = "请用支付宝\n" + OtpManager.getInstance().getLoginId() + "扫码";
        loginId.setText(tip);
    }

    /**
     * presenter is unused. visible true shows the close tip, and false hides it and removes it
     * from layout (GONE).
     */
    public void setCloseTipVisible(MicroContext presenter, boolean visible) {
        closeTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
