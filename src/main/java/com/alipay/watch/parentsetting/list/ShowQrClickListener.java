/*
 * On a header click, opens a full-screen transparent dialog showing a QR code built from a fixed
 * page address, plus a tip that includes the current login ID.
 */
package com.alipay.watch.parentsetting.list;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.wallet.OtpManager;

import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.eg.android.AlipayGphone.x.R;

class ShowQrClickListener implements View.OnClickListener {

    final HeaderViewHolder header;

    ShowQrClickListener(HeaderViewHolder header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        // Uses the header row's context, so the dialog belongs to the screen hosting the list. A
        // new dialog and view are built on each click.
        Dialog dialog = new Dialog(header.itemView.getContext(), R.style.DialogFullscreenTransparent);
        View dialogView = View.inflate(header.itemView.getContext(), R.layout.dialog_parent_sacn_layout, null);
        ImageView imageView = dialogView.findViewById(R.id.privacy_qrcode);
        imageView.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap("https://render.alipay.com/p/c/180021120000000183/index.html?agreementId=AG01000444"));

        TextView loginId = dialogView.findViewById(R.id.parent_setting_scan_protocol_tip);
        // The login ID is read at click time, so the tip shows whoever is logged in when the
        // dialog opens.
        String tip = "请用支付宝\n" + OtpManager.getInstance().getLoginId() + "扫码";
        loginId.setText(tip);

        dialog.setContentView(dialogView);
        dialog.show();
    }
}
