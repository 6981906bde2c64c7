/*
 * Shows one red packet row with title, blessing, send time, logo and an unread marker, and opens
 * the packet dialog on tap.
 */
package com.alipay.watch.luckymoney.ui.gift;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.luckymoney.rpc.RedPacketBean;
import com.alipay.watch.resources.IdResources;
import com.alipay.watch.resources.LayoutResources;

public class GiftViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private TextView descView;
    private TextView timeView;
    private ImageView logoView;
    private ImageView redPointView;

    public GiftViewHolder(ViewGroup viewContainer) {
        super(LayoutInflater.from(viewContainer.getContext()).inflate(LayoutResources.gift_item_layout, viewContainer, false));
        titleView = (TextView) itemView.findViewById(IdResources.tv_title);
        descView = (TextView) itemView.findViewById(IdResources.tv_desc);
        timeView = (TextView) itemView.findViewById(IdResources.tv_time);
        logoView = (ImageView) itemView.findViewById(IdResources.iv_logo);
        redPointView = (ImageView) itemView.findViewById(IdResources.red_point_iv);
    }

    /**
     * Runs on every bind, so all views and the click listener are reset and a recycled holder
     * never keeps the earlier packet. The marker is hidden only when openStatus equals "OPENED"
     * exactly; a null or any other status shows it.
     */
    public void bind(RedPacketBean packet, String source) {
        titleView.setText(packet.titleContextForWatch);
        descView.setText(packet.blessWord);
        timeView.setText(packet.sendTime);
        ImageLoader.loadImage(packet.mobileImageUrl, logoView);
        if ("OPENED".equals(packet.openStatus)) {
            redPointView.setVisibility(View.GONE);
        } else {
            redPointView.setVisibility(View.VISIBLE);
        }
        itemView.setOnClickListener(new GiftClickListener(this, packet, source));
    }
}
