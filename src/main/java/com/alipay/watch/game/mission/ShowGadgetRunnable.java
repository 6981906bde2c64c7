/*
 * Shows the map UI's collectable overlay for one gadget, with its picture and label chosen by the
 * gadget's type, and schedules the overlay to hide one second later.
 */
package com.alipay.watch.game.mission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.game.map.gadget.GadgetConfig;
import com.alipay.watch.game.map.gadget.GadgetType;
import com.eg.android.AlipayGphone.x.R;

class ShowGadgetRunnable implements Runnable {
    final MapUiFragment fragment;
    final int gadgetId;

    ShowGadgetRunnable(MapUiFragment o, int id) {
        this.fragment = o;
        this.gadgetId = id;
    }

    @Override
    public void run() {
        fragment.collectableEvent.setVisibility(View.VISIBLE);
        GadgetConfig gadget = com.alipay.watch.game.GadgetConfig.getGadget(gadgetId);

        ImageView img = fragment.collectableEvent.findViewById(R.id.event_img);
        TextView txt = fragment.collectableEvent.findViewById(R.id.gadget_type_txt);
        // Tooth, footprint, feather and shell each have their own picture and label; any other
        // type falls through to the buckhorn picture and label.
        if (gadget.type == GadgetType.TOOTH) {
            img.setImageResource(R.drawable.collectable_tooth);
            txt.setText(R.string.gadget_type_tooth);
        } else if (gadget.type == GadgetType.FOOTPRINT) {
            img.setImageResource(R.drawable.collectable_footprint);
            txt.setText(R.string.gadget_type_footprint);
        } else if (gadget.type == GadgetType.FEATHER) {
            img.setImageResource(R.drawable.collectable_feather);
            txt.setText(R.string.gadget_type_feather);
        } else if (gadget.type == GadgetType.SHELL) {
            img.setImageResource(R.drawable.collectable_shell);
            txt.setText(R.string.gadget_type_shell);
        } else {
            img.setImageResource(R.drawable.collectable_buckhorn);
            txt.setText(R.string.gadget_type_buckhorn);
        }
        // After 1000 ms on the fragment's handler, HideGadgetRunnable hides the overlay again
        // using this runnable's gadget id.
        fragment.handler.postDelayed(new HideGadgetRunnable(this), 1000);
    }
}
