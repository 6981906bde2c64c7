/*
 * Draws one certificate tile: a default background image, an optional remote image and a count
 * badge, plus a rounded-corner background chosen by the tile's place in the list. bindCert picks
 * the light or dark image by whether the user holds any of the certificate. setBackground treats
 * positions 0 and 1 as the top corners and the last two tiles as the bottom corners.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertInfo;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.ui.ForestHomeActivity;

public class CertListItemHolder extends RecyclerView.ViewHolder {

    public ImageView certImage;
    public TextView  countText;

    public CertListItemHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_forest_cert, parent, false));
        certImage = itemView.findViewById(ViewIds.iv_cert);
        countText = itemView.findViewById(ViewIds.tv_count);
    }

    public void bindCert(AntForestProjectCertInfo info) {
        if (info == null) return;
        // The local image is set first, so a recycled tile never keeps another tile's remote
        // image, even when the URL below is missing or does not start with http.
        certImage.setImageResource(DrawableIds.forest_cert_background);
        if ("EMPTY_CHILD".equals(info.treeName)) {
            countText.setVisibility(View.GONE);
        } else if (info.certNum > 0) {//已种植树图
            String imgUrl = info.extendInfo.get("piLightImg");
            if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("http")) {
                ImageLoader.loadImage(imgUrl, certImage);
            }
            // A count of 3 shows X3; a single certificate or an ACTIVITY tree shows no badge.
            if (info.certNum > 1 && !"ACTIVITY".equals(info.treeType)) {
                countText.setText("X" + info.certNum);
                countText.setVisibility(View.VISIBLE);
            } else {
                countText.setVisibility(View.GONE);
            }
        } else {
            // Tiles with no certificate use the dark image stored under piDarkImg.
            String imgUrl = info.extendInfo.get("piDarkImg");
            if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("http")) {
                ImageLoader.loadImage(imgUrl, certImage);
            }
            countText.setVisibility(View.GONE);
        }
    }

    public void setBackground(int position, int count) {
        // When fast login is open the last position is the login cell, so the bottom corners move
        // up by one: with count 7, position 5 is bottom right and 4 bottom left, against 6 and 5
        // when it is closed.
        if (ForestHomeActivity.isFastLoginClosed()) {
            // Positions 0 and 1 are checked first, so with count 2 both tiles keep their
            // top-corner backgrounds.
            if (position == 0) {
                itemView.setBackgroundResource(DrawableIds.forest_cert_list_background_top_left);
            } else if (position == 1) {
                itemView.setBackgroundResource(DrawableIds.forest_cert_list_background_top_right);
            } else if (position == count - 1) {
                itemView.setBackgroundResource(DrawableIds.forest_cert_list_background_bottom_right);
            } else if (position == count - 2) {
                itemView.setBackgroundResource(DrawableIds.forest_cert_list_background_bottom_left);
            } else {
                // Middle tiles get plain white, replacing any corner drawable from an earlier
                // bind.
                itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            if (position == 0) {
                itemView.setBackgroundResource(DrawableIds.forest_cert_list_background_top_left);
            } else if (position == 1) {
                itemView.setBackgroundResource(DrawableIds.forest_cert_list_background_top_right);
            } else if (position == count - 2) {
                itemView.setBackgroundResource(DrawableIds.forest_cert_list_background_bottom_right);
            } else if (position == count - 3) {
                itemView.setBackgroundResource(DrawableIds.forest_cert_list_background_bottom_left);
            } else {
                itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

        }

    }

}
