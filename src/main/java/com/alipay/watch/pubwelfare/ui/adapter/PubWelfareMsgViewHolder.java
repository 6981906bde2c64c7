/*
 * List row that links into the message center and shows how many new progress updates exist. Each
 * bindData call sets the label from the count, attaches a new MsgCenterClickListener and logs an
 * exposure event.
 */
package com.alipay.watch.pubwelfare.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.event.MicroContext;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.greenaction.util.HighlightTextUtil;

public class PubWelfareMsgViewHolder extends RecyclerView.ViewHolder {

    /**
     * Field initializers run after the super constructor, so itemView is already inflated when
     * this lookup runs.
     */
    private final TextView msgCenterText = (TextView) itemView.findViewById(ViewIds.tv_go_msg_center);

    public PubWelfareMsgViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_pub_welfare_msg, parent, false));
    }

    public void bindData(MicroContext microContext, HomeAppAdapter adapter, int rpInappNum) {
        // Counts of 100 or more collapse to "99+", for example 150 gives "有99+个新进展" with "99+"
        // highlighted; 1 to 99 highlight the number itself, so 7 highlights "7"; zero or below
        // shows the plain label.
        if (rpInappNum >= 100) {
            msgCenterText.setText(HighlightTextUtil.highlight("有99+个新进展", "99+", -1, -5632));
        } else if (rpInappNum > 0) {
            msgCenterText.setText(HighlightTextUtil.highlight("有" + rpInappNum + "个新进展", String.valueOf(rpInappNum), -1, -5632));
        } else {
            msgCenterText.setText("查看进展");
        }
        // The listener is replaced on each bind, so a recycled row clicks with the context and
        // adapter of its latest bind.
        msgCenterText.setOnClickListener(new MsgCenterClickListener(this, microContext, adapter));

        microContext.logExp("PubWelfare_Home_Msg");
    }
}
