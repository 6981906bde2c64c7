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

/**
 * Binds certificate icons and opens a detail dialog for certificates whose lockStatus is true.
 */
class CertificateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final PubWelfareActionNewActivity activity;

    CertificateAdapter(PubWelfareActionNewActivity pubWelfareActionNewActivity) {
        this.activity = pubWelfareActionNewActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.activity.new EmptyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pub_welfare_certificate, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder wVar, int i) {
        ImageView findViewById = (ImageView) wVar.itemView.findViewById(R.id.icon_certificate);
        GreenCertificateInfo greenCertificateInfo = (GreenCertificateInfo) this.activity.certificateInfos.get(i);
        // The drawable is resolved by name, e.g. certId "a1" loads "icon_a1"; an unknown name
        // yields id 0 and no image.
        findViewById.setImageResource(this.activity.getResources().getIdentifier("icon_" + greenCertificateInfo.certId, "drawable", this.activity.getPackageName()));
        // Only certificates with lockStatus set get a click handler; any listener a recycled holder
        // had before is cleared otherwise.
        if (greenCertificateInfo.lockStatus) {
            // Show the certificate detail image in a fullscreen dialog
            wVar.itemView.setOnClickListener(view -> {
                final AlertDialog create = new AlertDialog.Builder(this.activity, com.huawei.alipay.R.style.DialogFullscreen).create();
                View inflate = View.inflate(this.activity, R.layout.dialog_certificate, null);
                ((ImageView) inflate.findViewById(R.id.iv_certificate)).setImageResource(this.activity.getResources().getIdentifier("icon_" + greenCertificateInfo.certId + "_detail", "drawable", this.activity.getPackageName()));
                create.show();
                // The window exists only after show(), so layout and content are set after it.
                Window window = create.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setContentView(inflate);
                }
            });
        } else {
            wVar.itemView.setOnClickListener(null);
        }
        // Binding the first item also seeds the progress display before any page change fires.
        if (i == 0) {
            this.activity.updateCertificateProgress(greenCertificateInfo);
        }
    }

    @Override
    public int getItemCount() {
        return this.activity.certificateInfos.size();
    }
}
