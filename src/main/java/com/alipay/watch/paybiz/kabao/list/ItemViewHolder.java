/*
 * Renders one red packet row. The constructor looks up the six text views once, and bind fills
 * them from a RedPacketInfo each time the adapter reuses the holder for another position.
 */
package com.alipay.watch.paybiz.kabao.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.propaganda.RedPacketInfo;
import com.alipay.watch.r.IdRes;
import com.alipay.watch.r.LayoutRes;

/**
 * 红包列表的每一项
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;           // 标题
    private final TextView amountView;          // 红包金额
    private final TextView restTimesView;         // 剩余次数
    private final TextView restTimesPrefixView;   // 剩余次数
    private final TextView restTimesSuffixView;   // 剩余次数
    private final TextView memoView;            // 备注

    public ItemViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_red_packet, parent, false));

        titleView = itemView.findViewById(IdRes.tv_title);
        amountView = itemView.findViewById(IdRes.tv_amount);
        restTimesView = itemView.findViewById(IdRes.tv_rest_times);
        restTimesPrefixView = itemView.findViewById(IdRes.tv_rest_times_prefix);
        restTimesSuffixView = itemView.findViewById(IdRes.tv_rest_times_suffix);
        memoView = itemView.findViewById(IdRes.tv_memo);
    }

    public void bind(RedPacketInfo redPacket) {
        titleView.setText(redPacket.title);              // 标题
        amountView.setText(redPacket.amount);            // 金额
        // The remaining-times value and its prefix and suffix labels are shown or hidden as a
        // group, so an empty restTimes leaves no stray label text.
        if (TextUtils.isEmpty(redPacket.restTimes)) {    // 剩余次数
            restTimesView.setVisibility(View.GONE);
            restTimesPrefixView.setVisibility(View.GONE);
            restTimesSuffixView.setVisibility(View.GONE);
        } else {
            restTimesView.setVisibility(View.VISIBLE);
            restTimesPrefixView.setVisibility(View.VISIBLE);
            restTimesSuffixView.setVisibility(View.VISIBLE);
            restTimesView.setText(redPacket.restTimes);
        }
        // 描述
        memoView.setVisibility(View.VISIBLE);
        // The memo shows whichever of threshold and expiration is non-empty. When both are set
        // they are joined by a full-width bar, so threshold "A" and expiration "B" give "A｜B".
        if (TextUtils.isEmpty(redPacket.threshold) && TextUtils.isEmpty(redPacket.expiration)) {
            memoView.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(redPacket.threshold)) {
            memoView.setText(redPacket.expiration);
        } else if (TextUtils.isEmpty(redPacket.expiration)) {
            memoView.setText(redPacket.threshold);
        } else {
            memoView.setText(redPacket.threshold + "｜" + redPacket.expiration);
        }
    }
}
