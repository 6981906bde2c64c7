/*
 * Builds a list row that shows a login guide: it inflates the row layout, finds the GuideLoginView
 * and configures it once, in the constructor, with fixed Chinese title, description and tip text,
 * the "JumpPointShop" source tag and the caller's MicroContext.
 */
package com.alipay.watch.member.point.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.widget.GuideLoginView;
import com.alipay.watch.common.ui.widget.LoginGuideInfo;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.point.R;

public class GuideLoginViewHolder extends RecyclerView.ViewHolder {
    private GuideLoginView loginView;

    public GuideLoginViewHolder(ViewGroup parent, MicroContext presenter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_login, parent, false));
        loginView = (GuideLoginView) itemView.findViewById(R.id.point_glv);
        LoginGuideInfo.LoginGuideInfoBuilder builder = new LoginGuideInfo.LoginGuideInfoBuilder();
        builder.setTitle("登录手机支付宝");
        builder.setDescription("使用积分兑换更多商品");
        builder.setSourceFrom("JumpPointShop");
        builder.setTipText("兑换更多商品\n登录手机支付宝查看");
        // Nothing is set again on bind, so a reused holder keeps this same content.
        loginView.setup(presenter, builder.build());
    }

}
