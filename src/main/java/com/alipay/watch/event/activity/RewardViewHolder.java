/*
 * Row holder for one reward activity: it inflates the item_reward layout and keeps its image and
 * its button. bind only loads the activity's bgUrl into the image, passing -1 as ImageLoader's
 * placeholder argument. The button is public so the list adapter can attach the click handler, and
 * bind sets no text on it.
 */
package com.alipay.watch.event.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.propaganda.ActivityInfo;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.res2.Layout;
import com.alipay.watch.res2.Id;

public class RewardViewHolder extends RecyclerView.ViewHolder {
    private ImageView icon;
    public TextView button;

    public RewardViewHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(Layout.item_reward, viewGroup, false));
        this.icon = (ImageView) itemView.findViewById(Id.iv_reward);
        this.button = (TextView) itemView.findViewById(Id.btn_get);
    }

    public void bind(ActivityInfo activityInfo) {
        ImageLoader.loadImageWithPlaceholder(activityInfo.bgUrl, -1, this.icon);
    }
}
