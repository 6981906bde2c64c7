/*
 * Binds one page for each entry of the activity's certificateInfos list and draws each
 * certificate's icon from a drawable whose name is built from its certId. Certificates with
 * lockStatus true open a fullscreen dialog that shows the matching detail drawable. Binding
 * position 0 also passes that certificate to updateCertificateProgress, the same call
 * PageChangeCallback makes when a page is selected.
 */
package com.alipay.watch.pubwelfare.action;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenCertificateInfo;
import com.eg.android.AlipayGphone.x.R;

class CertificateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final PubWelfareActionNewActivity activity;

    CertificateAdapter(PubWelfareActionNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is an inner class of the activity, so it is created through the activity
        // instance; views are found by id in onBindViewHolder.
        return this.activity.new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_welfare_certificate, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView icon = (ImageView) holder.itemView.findViewById(R.id.icon_certificate);
        GreenCertificateInfo certificate = (GreenCertificateInfo) this.activity.certificateInfos.get(position);
        // The name is "icon_" plus certId, so certId "a1" looks up "icon_a1"; getIdentifier
        // returns 0 when no such drawable exists.
        icon.setImageResource(this.activity.getResources().getIdentifier("icon_" + certificate.certId, "drawable", this.activity.getPackageName()));
        // Only certificates with lockStatus set get a click handler; any listener a recycled holder
        // had before is cleared otherwise.
        if (certificate.lockStatus) {
            // Show the certificate detail image in a fullscreen dialog
            holder.itemView.setOnClickListener(view -> {
                final AlertDialog dialog = new AlertDialog.Builder(this.activity, com.huawei.alipay.R.style.DialogFullscreen).create();
                // The detail image name adds "_detail", so certId "a1" looks up "icon_a1_detail".
                View dialogView = View.inflate(this.activity, R.layout.dialog_certificate, null);
                ((ImageView) dialogView.findViewById(R.id.iv_certificate)).setImageResource(this.activity.getResources().getIdentifier("icon_" + certificate.certId + "_detail", "drawable", this.activity.getPackageName()));
                dialog.show();
                // The window exists only after show(), so layout and content are set after it.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setContentView(dialogView);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
        if (position == 0) {
            this.activity.updateCertificateProgress(certificate);
        }
    }

    @Override
    public int getItemCount() {
        // The count reads the activity's list live, so changes to that list need a notify call on
        // this adapter.
        return this.activity.certificateInfos.size();
    }
}
