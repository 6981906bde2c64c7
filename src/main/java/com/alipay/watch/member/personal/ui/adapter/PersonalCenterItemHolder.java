/*
 * Binds one personal-center grid item from the JSON in the config's boothExtInfo. The title goes
 * to the name view, the icon is set as a local drawable or loaded as a remote image, and a click
 * on the item layout is routed to StaticAppClick with the same context and config. Each parsing
 * step has its own try/catch, so a bad or absent field leaves a default value instead of failing
 * the whole bind.
 */
package com.alipay.watch.member.personal.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.point.R;

import org.json.alipay.JSONObject;

public class PersonalCenterItemHolder extends RecyclerView.ViewHolder {
    private ImageView iconView;
    private TextView nameView;
    private LinearLayout itemLayout;

    public PersonalCenterItemHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_personal_center_item, parent, false));
        iconView = itemView.findViewById(R.id.pc_iv_item_icon);
        nameView = itemView.findViewById(R.id.pc_tv_item_name);
        itemLayout = itemView.findViewById(R.id.cciv_item);


    }


    /**
     * Starts from dark grey and keeps it if the lookup or parsing throws. A value without a
     * leading '#' gets one prepended, so "ff0000" and "#ff0000" both parse to red.
     */
    private int parseBgColor(JSONObject item) {
        int colorHex = Color.DKGRAY;
        try {
            String bgColor = item.o("bgColor");

            if (bgColor.startsWith("#")) {
                colorHex = Color.parseColor(bgColor);
            } else {
                colorHex = Color.parseColor("#" + bgColor);
            }
        } catch (Throwable e) {
        }
        return colorHex;
    }

    /**
     * Returns an empty string when the lookup throws.
     */
    private String parseIcon(JSONObject item) {
        String icon = "";
        try {
            icon = item.o("icon");
        } catch (Throwable e) {
        }
        return icon;
    }

    public void bindItem(MicroContext microContext, StaticAppConfigVO appConfigVO, int position) {
        String icon = "";
        String name = "";

        try {
            JSONObject boothExtInfo = new JSONObject(appConfigVO.boothExtInfo);

            int color = parseBgColor(boothExtInfo);


            icon = parseIcon(boothExtInfo);

            // The device-brand entry under extInfo's title is preferred. Failures here are
            // swallowed so the top-level title fallback below still runs.
            try {
                JSONObject extInfo = boothExtInfo.e("extInfo");

                if (null != extInfo && extInfo.h("title")) {
                    JSONObject tObject = extInfo.e("title");
                    if (null != tObject) {
                        name = tObject.o(DeviceInfo.getBrand());
                    }
                }
            } catch (Throwable e) {

            }

            try {
                // Falls back to the top-level title only when the brand-specific lookup left the
                // name empty.
                if (TextUtils.isEmpty(name)) {
                    name = boothExtInfo.o("title");
                }
            } catch (Throwable e) {

            }

        } catch (Throwable e) {
            // If boothExtInfo itself cannot be parsed, the name is blanked and the icon keeps its
            // empty default.
            name = "";
        }


        nameView.setText(name);


        try {
            // The icon is tried first as a local drawable name; if that lookup finds nothing or
            // setImageResource throws, it is loaded as a remote image instead.
            int id = iconView.getResources().getIdentifier(icon, "drawable", iconView.getContext().getPackageName());
            // Zero is getIdentifier's not-found result.
            if (id == 0) {
                throw new IllegalArgumentException();
            }

            iconView.setImageResource(id);
        } catch (Throwable e) {

            try {
                ImageLoader.loadImage(icon, iconView);
            } catch (Throwable e1) {

            }
        }


        // A new listener is set on every bind, so a recycled holder never keeps the click target
        // of its previous item.
        itemLayout.setOnClickListener(new StaticAppClick(this, microContext, appConfigVO));
    }
}
