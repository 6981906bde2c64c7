/*
 * Inflates the detail footer layout and looks up its two buttons once, exposing them as public
 * fields that the adapter and the click listeners set directly.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;

public class CertDetailFooterHolder extends RecyclerView.ViewHolder {
    /**
     * Public so CertDetailAdapter can toggle visibility and listeners, and CertFooterClickListener
     * can replace loginButton's listener.
     */
    public TextView showButton;
    public TextView loginButton;

    public CertDetailFooterHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_forest_cert_detail_footer, parent, false));
        showButton = itemView.findViewById(ViewIds.cert_detail_show);
        loginButton = itemView.findViewById(ViewIds.cert_detail_login);
    }
}
