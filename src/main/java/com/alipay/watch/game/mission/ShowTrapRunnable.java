/*
 * Shows the map UI's trapped overlay: it plays the trap sound when a GamePlay exists, fills the
 * image and text from the gadget config for sceneId, wires the close button and counts down to
 * endTime. Both the countdown's end and the close button lead to the fragment's closeUi.
 */
package com.alipay.watch.game.mission;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.game.GameActivity;
import com.alipay.watch.game.GamePlay;
import com.alipay.watch.game.map.gadget.GadgetConfig;
import com.eg.android.AlipayGphone.x.R;

class ShowTrapRunnable implements Runnable {
    final MapUiFragment fragment;
    final int sceneId;
    final long endTime;

    ShowTrapRunnable(MapUiFragment frag, int id, long end) {
        this.fragment = frag;
        this.sceneId = id;
        this.endTime = end;
    }

    @Override
    public void run() {
        // The sound is skipped when the fragment has no activity or the activity has no GamePlay
        // yet.
        GameActivity act = (GameActivity) fragment.getActivity();
        if (act != null) {
            GamePlay app = act.getGamePlay();
            if (app != null) {
                app.playSound("audio/trapped.mp3");
            }
        }
        GadgetConfig saying = com.alipay.watch.game.GadgetConfig.getGadget(sceneId);

        fragment.trappedEvent.setVisibility(View.VISIBLE);
        int imageDrawableRes = fragment.getResources().getIdentifier(saying.detailImage,
                "drawable", fragment.getActivity().getPackageName());
        ImageView image = fragment.trappedEvent.findViewById(R.id.event_img);
        image.setImageResource(imageDrawableRes);
        TextView tv = fragment.trappedEvent.findViewById(R.id.event_desc);
        tv.setText(saying.description);
        Button button = fragment.trappedEvent.findViewById(R.id.close_btn);
        // The listener is set only once, so showing the overlay again keeps the first one.
        if (!button.hasOnClickListeners()) {
            button.setOnClickListener(new CloseClickListener(this));
        }
        TextView txt = fragment.trappedEvent.findViewById(R.id.count_down);
        String format = fragment.getResources().getString(R.string.trap_count_down);
        // Time left is measured from now: a positive value starts a new TrapCountDownTimer ticking
        // every 500 ms, while an end time already past shows zero hours, minutes and seconds with
        // no timer.
        long countDown = endTime - System.currentTimeMillis();
        if (countDown > 0) {
            fragment.trappedTimer = new TrapCountDownTimer(this, countDown, 500, txt, format);
            fragment.trappedTimer.start();
        } else {
            txt.setText(String.format(format, 0, 0, 0));
        }
    }
}
