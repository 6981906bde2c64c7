/*
 * Fills one app row from a StaticAppConfigVO: the constructor inflates the layout and caches its
 * views once, and bind sets the title, background, logo, divider and click handling each time the
 * holder is reused. The background color and icon name come from the boothExtInfo JSON, and dark
 * gray and an empty icon stay whenever parsing fails.
 */
package com.alipay.watch.pubwelfare.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.common.ui.round.RoundFrameLayout;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

import org.json.alipay.JSONObject;

public class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView logoView;
    public final TextView titleView;
    public final View divider;
    public final LinearLayout bgLayout;

    public AppViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_pub_welfare_app, parent, false));
        RoundFrameLayout roundFrameLayout =  (RoundFrameLayout) itemView.findViewById(ViewIds.rfl_item);
        roundFrameLayout.setRadius(AutoPxScale.scale(16));
        divider = itemView.findViewById(ViewIds.v_margin);
        bgLayout = (LinearLayout) itemView.findViewById(ViewIds.ll_item);
        logoView = (ImageView) itemView.findViewById(ViewIds.iv_logo);
        titleView = (TextView) itemView.findViewById(ViewIds.tv_title);
    }

    /**
     * Any throwable from the lookup, including one from a null extData, leaves the empty string.
     */
    private String readIcon(JSONObject extData) {
        String icon = "";
        try {
            icon = extData.o("icon");
        } catch (Throwable e) {
        }
        return icon;
    }

    public void bind(MicroContext launcher, StaticAppConfigVO app, int position) {
        JSONObject extData = null;
        titleView.setText(app.appName);

        int bgColor = Color.DKGRAY;
        String icon = "";
        try {
            // If boothExtInfo is not valid JSON, this throws and both defaults above stay.
            extData = new JSONObject(app.boothExtInfo);
            bgColor = parseBgColor(extData);
            icon =  readIcon(extData);
        } catch (Throwable e) {
        }

        // prefer a bundled drawable, fall back to loading the icon as an image
        try {
            // getIdentifier returns 0 when no drawable has that name, which includes the empty
            // default icon.
            int id = logoView.getResources().getIdentifier(icon,
                    "drawable", logoView.getContext().getPackageName());
            if (id == 0) {
                // Throwing sends the missing-resource case into the same catch as other failures,
                // so one fallback path handles both.
                throw new IllegalStateException(icon);
            }
            logoView.setImageResource(id);
        } catch (Throwable e) {
            try {
                // If ImageLoader also throws, logoView is not changed by this call.
                ImageLoader.loadImage(icon, logoView);
            } catch (Throwable e1) {
            }
        }
        bgLayout.setBackgroundColor(bgColor);
        // INVISIBLE keeps the divider's space and GONE removes it, so only row 0 lacks the gap.
        if (position > 0){
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
        // Each bind installs a new listener that replaces the old one, so a recycled holder opens
        // the app it currently shows.
        itemView.setOnClickListener(new AppClickListener(this, launcher, app));
        // This runs on every bind, so a row scrolled back into view is logged again.
        launcher.logExp("PubWelfare_Home_" + app.appId);
    }

    private int parseBgColor(JSONObject extData) {
        int color = Color.DKGRAY;
        try {
            String bgStr = extData.o("bgColor");
            // "FF0000" and "#FF0000" both parse. A null value, or a string parseColor rejects,
            // ends in the catch and keeps dark gray.
            if (bgStr.startsWith("#")){
                color = Color.parseColor(bgStr);
            } else {
                color = Color.parseColor("#" + bgStr);
            }
        } catch (Throwable e) {
        }
        return color;
    }
}
