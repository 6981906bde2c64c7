/*
 * Opens LuckyMonkeyDialogActivity for the tapped red packet, started from the item view's context.
 * The packet goes under resultKey, the fixed source "gift" under sourceKey, and the listener's
 * source string under authorityKey.
 */
package com.alipay.watch.luckymoney.ui.gift;

import android.content.Intent;
import android.view.View;

import com.alipay.watch.luckymoney.rpc.RedPacketBean;
import com.alipay.watch.luckymoney.ui.LuckyMonkeyDialogActivity;
import com.alipay.watch.luckymoney.LuckyMoneyConstants;

class GiftClickListener implements View.OnClickListener {
    final GiftViewHolder holder;
    final RedPacketBean packet;
    final String source;

    GiftClickListener(GiftViewHolder holder, RedPacketBean packet, String source) {
        this.holder = holder;
        this.packet = packet;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.itemView.getContext(), LuckyMonkeyDialogActivity.class);
        intent.putExtra(LuckyMoneyConstants.resultKey, packet);
        intent.putExtra(LuckyMoneyConstants.sourceKey, "gift");
        intent.putExtra(LuckyMoneyConstants.authorityKey, source);
        holder.itemView.getContext().startActivity(intent);
    }
}
