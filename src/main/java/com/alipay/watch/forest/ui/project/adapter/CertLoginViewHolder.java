/*
 * Inflates the certificate login row and makes its image the only clickable part, attaching a
 * CertLoginItemClickListener that forwards to the given presenter.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.forest.presenter.ProjectCertPresenter;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;

public class CertLoginViewHolder extends RecyclerView.ViewHolder {

    private ImageView loginImage;
    public CertLoginViewHolder(ViewGroup parent, ProjectCertPresenter launcher) {
        super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_forest_cert_login, parent, false));
        loginImage = itemView.findViewById(ViewIds.ant_forest_cert_login_iv);
        // The listener keeps the presenter reference, so a null launcher is accepted here and only
        // checked at click time.
        loginImage.setOnClickListener(new CertLoginItemClickListener(this, launcher));
    }
}
