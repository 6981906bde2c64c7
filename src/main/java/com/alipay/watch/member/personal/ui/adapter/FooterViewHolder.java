/*
 * Footer row of the personal center list that holds a login guide view. When isLoggedIn is true,
 * bindLoginGuide shows the view and sets it up again on every bind; otherwise it hides the view.
 */
package com.alipay.watch.member.personal.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.widget.GuideLoginView;
import com.alipay.watch.common.ui.widget.LoginGuideInfo;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.personalcenter.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    private GuideLoginView guideLoginView;

    public FooterViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_center_footer, parent, false));
        this.guideLoginView = (GuideLoginView) itemView.findViewById(R.id.glv_personal_center);
    }

    public void bindLoginGuide(MicroContext microContext, boolean isLoggedIn) {
        if (isLoggedIn) {
            // The guide info is built fresh on each bind, with a fixed title, the source
            // "PersonalCenter" and a tip text that "\n" splits into two lines.
            this.guideLoginView.setVisibility(View.VISIBLE);
            GuideLoginView guideLoginView = this.guideLoginView;
            LoginGuideInfo.LoginGuideInfoBuilder builder = new LoginGuideInfo.LoginGuideInfoBuilder();
            builder.setTitle("手机支付宝登录信息");
            builder.setSourceFrom("PersonalCenter");
            builder.setTipText("更多功能\n登录手机支付宝查看");
            guideLoginView.setup(microContext, builder.build());
            return;
        }
        // The footer is set to GONE rather than INVISIBLE, so when hidden it takes no space.
        this.guideLoginView.setVisibility(View.GONE);
    }
}
