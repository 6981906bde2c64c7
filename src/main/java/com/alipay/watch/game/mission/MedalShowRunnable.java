/*
 * Fills in and shows the map UI's medal panel for one scene. It plays the medal sound when a game
 * play is available, picks the title and image for the scene type, hides the share button and sets
 * up the close button. It runs on the fragment's Handler and reads the fragment's medalTip view,
 * so it needs onCreateView to have run first. The close listener is installed once and kept on
 * later shows.
 */
package com.alipay.watch.game.mission;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.game.GameActivity;
import com.alipay.watch.game.GamePlay;
import com.alipay.watch.game.map.SceneType;
import com.eg.android.AlipayGphone.x.R;

class MedalShowRunnable implements Runnable {
    final MapUiFragment fragment;
    final SceneType sceneType;
    final boolean hideClose;

    MedalShowRunnable(MapUiFragment frag, SceneType type, boolean hide) {
        this.fragment = frag;
        this.sceneType = type;
        this.hideClose = hide;
    }

    public void run() {
        GameActivity activity = (GameActivity) this.fragment.getActivity();
        // A detached fragment has no activity; then only the sound is skipped and the panel is
        // still shown.
        if (activity != null) {
            GamePlay play = activity.getGamePlay();
            if (play != null) {
                play.playSound("audio/medal.mp3");
            }
        }
        this.fragment.medalTip.setVisibility(View.VISIBLE);
        TextView title = (TextView) this.fragment.medalTip.findViewById(R.id.medal_title);
        ImageView img = (ImageView) this.fragment.medalTip.findViewById(R.id.medal_img);
        // Any scene type other than WOODS, DESERT or GRASSLAND, null included, falls through to
        // the polar title and image.
        if (this.sceneType == SceneType.WOODS) {
            title.setText(R.string.medal_title_woods);
            img.setImageResource(R.drawable.medal_woods);
        } else if (this.sceneType == SceneType.DESERT) {
            title.setText(R.string.medal_title_desert);
            img.setImageResource(R.drawable.medal_desert);
        } else if (this.sceneType == SceneType.GRASSLAND) {
            title.setText(R.string.medal_title_grassland);
            img.setImageResource(R.drawable.medal_grassland);
        } else {
            title.setText(R.string.medal_title_polar);
            img.setImageResource(R.drawable.medal_polar);
        }
        // The share button is always hidden here.
        this.fragment.medalTip.findViewById(R.id.share_btn).setVisibility(View.GONE);
        Button close = (Button) this.fragment.medalTip.findViewById(R.id.close_btn);
        // The check keeps the listener from the first show, so later shows, with their own
        // runnables, do not replace it.
        if (!close.hasOnClickListeners()) {
            close.setOnClickListener(new MedalCloseClickListener(this));
        }
        // true hides the close button and false shows it; the listener stays attached either way.
        if (this.hideClose) {
            close.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
        }
    }
}
