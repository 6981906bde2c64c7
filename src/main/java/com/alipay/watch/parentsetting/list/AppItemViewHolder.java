/*
 * Binds one row of an app list: the holder inflates the row layout once, then each bind sets the
 * app name, resolves the icon and attaches a click listener. The icon value comes from the
 * "iconUrl" field of the app's config JSON. When that config is empty or cannot be parsed, the raw
 * config string is used instead. The value is tried first as a bundled drawable and otherwise
 * handed to ImageLoader.
 */
package com.alipay.watch.parentsetting.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.AppStateInfo;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.event.MicroContext;
import com.eg.android.AlipayGphone.x.R;

public class AppItemViewHolder extends RecyclerView.ViewHolder {

    private ImageView icon;

    private TextView nameText;

    private LinearLayout container;

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row view to the parent
     * itself. The three child views are looked up once here and reused on every bind.
     */
    public AppItemViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parent_setting_item, parent, false));
        this.icon = itemView.findViewById(R.id.setting_iv_item_icon);
        this.nameText = itemView.findViewById(R.id.setting_tv_item_name);
        this.container = itemView.findViewById(R.id.ps_cciv_item);
    }

    public void bindApp(MicroContext presenter, AppStateInfo info) {
        String appName = info.appName;
        // Starts as the raw config string, so if JSON parsing below throws, the fallback loader
        // still gets that string.
        String logoUrl = info.mobileConfigStr;
        this.nameText.setText(appName);

        try {
            if (!TextUtils.isEmpty(info.mobileConfigStr)) {
                org.json.alipay.JSONObject jsonObject = new org.json.alipay.JSONObject(info.mobileConfigStr);
                logoUrl = jsonObject.a("iconUrl", "");
            }
            // The icon name is first tried as a local drawable; if no drawable matches or the JSON
            // parsing throws, the value is loaded as an image URL.
            int resId = this.icon.getResources().getIdentifier(logoUrl, "drawable", this.icon.getContext().getPackageName());
            if (resId == 0) {
                throw new android.content.res.Resources.NotFoundException(logoUrl);
            }
            this.icon.setImageResource(resId);
        } catch (Throwable throwable) {
            try {
                ImageLoader.loadImage(logoUrl, this.icon);
            } catch (Throwable e) {
            }
        }

        // A new listener is set on every bind, replacing the old one, so a recycled row never
        // keeps the previous app's info.
        this.container.setOnClickListener(new AppItemClickListener(this, info, presenter));
    }
}
