/*
 * Binds one CharityItemInfo to a list row. bind sets the image, title, donor count and the donate
 * button's text and background. It also attaches listeners on the row and on the button, and both
 * of them call openDetail. openDetail builds a JSONObject from the item, hands it to the
 * MicroContext's startSlice and logs a click with the item id.
 */
package com.alipay.watch.pubwelfare.charitydonate.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemInfo;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.greenaction.res.DrawableRes;
import com.alipay.watch.greenaction.res.ViewIds;
import org.json.alipay.JSONObject;

import java.text.DecimalFormat;

public class CharityItemViewHolder extends RecyclerView.ViewHolder {
    private final MicroContext presenter;
    private ImageView coverImage;
    private TextView titleView;
    private TextView peopleView;

    /**
     * The views are looked up once; subclasses supply the inflated layout, which must contain
     * these ids and btn_donate.
     */
    public CharityItemViewHolder(View itemView, MicroContext presenter) {
        super(itemView);
        coverImage = (ImageView) itemView.findViewById(ViewIds.iv_charity_donate);
        titleView = (TextView) itemView.findViewById(ViewIds.tv_charity_donate_title);
        peopleView = (TextView) itemView.findViewById(ViewIds.tv_charity_donate_people);
        this.presenter = presenter;
    }

    public void bind(final CharityItemInfo info) {
        ImageLoader.loadImage(info.picUrl, coverImage);
        Button button = (Button) itemView.findViewById(ViewIds.btn_donate);
        // Both branches set text and background, so a recycled holder never keeps the other item's
        // state.
        if (info.todayDonatedFlag) {
            button.setText("已捐赠");
            button.setBackgroundResource(DrawableRes.bg_charity_donated_button);
        } else {
            button.setText("去捐赠");
            button.setBackgroundResource(DrawableRes.bg_charity_donate_button);
        }
        titleView.setText(info.title);
        String peopleAmount = info.peopleAmount + "人次已捐";
        // Counts from 10000 up are shown in units of 10000: 23456 becomes 2.3456, printed as 2.35
        // followed by 万人次已捐.
        if (info.peopleAmount >= 10000L) {
            peopleAmount = new DecimalFormat("0.##").
                    format(info.peopleAmount / (double) 10000) + "万人次已捐";
        }

        peopleView.setText(peopleAmount);

        // New listeners are set on every bind, so clicks always refer to the item currently shown.
        itemView.setOnClickListener(new ItemClickListener(this, info));
        button.setOnClickListener(new ItemDonateClickListener(this, info));
    }

    void openDetail(CharityItemInfo info) {
        JSONObject data = null;
        // Errors here are dropped. data stays null if the constructor fails, or keeps what it held
        // before a later failing call, and either way it is still passed to startSlice.
        try {
            data = new JSONObject(info);
            data.a("micro_intent_target_activity",
                    (Object) "com.alipay.watch.pubwelfare.charitydonate.ui.CharityDonateDetailActivity");
            data.a("donateItemId", (Object) info.id);
        } catch (Throwable e) {
        }

        presenter.startSlice(data);
        // The click is logged after startSlice, with the item id as the third argument.
        presenter.logEvent("CharityDonate_Home_Item_Clk", "", info.id);
    }
}
