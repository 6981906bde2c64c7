/*
 * Footer row of the charity home list; its only content is an image built from a URL.
 */
package com.alipay.watch.pubwelfare.charitydonate.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageView;

    public FooterViewHolder(ViewGroup parent) {
        // The view is inflated with attachToRoot false because RecyclerView adds item views to the
        // parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(
                LayoutIds.item_charity_donate_home_footer, parent, false));
        imageView = (ImageView) itemView.findViewById(ViewIds.iv_more);
    }

    public void setImageUrl(String url) {
        // Called on every bind with the adapter's footer URL, so the bitmap is rebuilt each time.
        imageView.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(url));
    }
}
