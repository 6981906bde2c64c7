/*
 * Click listener that switches the game from a gadget detail to the bag.
 */
package com.alipay.watch.game.mission;

import android.view.View;

import com.alipay.watch.game.GamePlay;

class ShowBagClickListener implements View.OnClickListener {
    final GadgetDetailTask owner;
    final GamePlay play;

    ShowBagClickListener(GadgetDetailTask o, GamePlay p) {
        this.owner = o;
        this.play = p;
    }

    @Override
    public void onClick(View v) {
        // Any playing narration is stopped and the detail views are reset before GamePlay moves to
        // SHOW_BAG.
        if (owner.owner.narrationPlayer != null && owner.owner.narrationPlayer.isPlaying()) {
            owner.owner.narrationPlayer.stop();
        }
        owner.owner.resetViews();
        play.transitionTo(GamePlay.State.SHOW_BAG);
    }
}
