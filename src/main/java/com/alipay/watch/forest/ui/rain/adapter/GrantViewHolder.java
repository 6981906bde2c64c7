/*
 * Inflates one grant row and finds its avatar, name and grant-button views once. bind then fills
 * them per position, enabling or dimming the button.
 */
package com.alipay.watch.forest.ui.rain.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.common.utils.RoundImageView;
import com.alipay.watch.forest.presenter.EnergyRainGrantPresenter;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.rpc.model.EnergyRainGrantInfoDTO;

public class GrantViewHolder extends RecyclerView.ViewHolder {
    private final TextView grantButton;
    private final TextView nameView;
    private final RoundImageView avatarView;

    public GrantViewHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(ResourceIds.item_forest_grant, viewGroup, false));
        this.avatarView = (RoundImageView) this.itemView.findViewById(ViewIds.iv_avatar);
        this.nameView = (TextView) this.itemView.findViewById(ViewIds.tv_grant_name);
        this.grantButton = (TextView) this.itemView.findViewById(ViewIds.tv_energy_rain_grant);
        // The avatar corner radius is 24 units, scaled to the screen by AutoPxScale.
        this.avatarView.setRadius(AutoPxScale.scale(24));
    }

    public void bind(EnergyRainGrantPresenter energyRainGrantPresenter, EnergyRainGrantInfoDTO energyRainGrantInfoDTO, AntForestUserInfo antForestUserInfo) {
        // Without user info, the avatar and name are not set, so they keep whatever this recycled
        // holder last displayed.
        if (antForestUserInfo != null) {
            ImageLoader.loadTaggedImage(antForestUserInfo.avatarUrl, DrawableIds.avatar_default_friend, this.avatarView);
            this.nameView.setText(antForestUserInfo.userName);
        }
        // The button is active only when the grant's canGrantedStatus is true. A fresh listener is
        // attached on each bind so it always carries the current grant.
        if (energyRainGrantInfoDTO != null && energyRainGrantInfoDTO.canGrantedStatus) {
            this.grantButton.setOnClickListener(new GrantClickListener(this, energyRainGrantPresenter, energyRainGrantInfoDTO));
            this.grantButton.setAlpha(1.0f);
            return;
        }
        // The listener is cleared because holders are reused; otherwise a dimmed button could
        // still trigger findApp with an earlier row's grant.
        this.grantButton.setOnClickListener(null);
        this.grantButton.setAlpha(0.4f);
    }
}
