/*
 * Builds the list's closing row: it inflates the footer layout and sets up its GuideLoginView with
 * a fixed title, tip text and source tag, then hands it the MicroContext through setup. The
 * adapter creates this holder only for the footer view type and does not bind it, so all setup
 * happens once, in the constructor.
 */
package com.alipay.watch.paybiz.kabao.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.widget.GuideLoginView;
import com.alipay.watch.common.ui.widget.LoginGuideInfo;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.r.IdRes;
import com.alipay.watch.r.LayoutRes;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(MicroContext context, @NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_red_packet_footer, parent, false));

        // 登录引导
        GuideLoginView loginView = itemView.findViewById(IdRes.glv_red_packet);
        LoginGuideInfo.LoginGuideInfoBuilder loginBuilder = new LoginGuideInfo.LoginGuideInfoBuilder();
        loginBuilder.setDescription("");
        loginBuilder.setTitle("登录手机支付宝");
        loginBuilder.setSourceFrom("JumpAlipayKabao");
        loginBuilder.setTipText("更多红包信息\n登录手机支付宝查看");
        loginView.setup(context, loginBuilder.build());
    }
}
