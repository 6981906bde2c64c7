/*
 * Handles a tap on the binding tips: it hides the overlay's tips, then opens the binding-tips
 * activity through the game's Android activity.
 */
package com.alipay.watch.game;

import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Click listener for the binding-tips button: hides the tips and
 * launches the GameBindingTipsActivity.
 */
class BindingTipsListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

    final DiceMapOverlay screen;

    BindingTipsListener(DiceMapOverlay screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.hideTips();
        Intent startBinding = new Intent();
        // The target is given as a class-name string, so renaming or moving that activity class
        // also means changing this string.
        startBinding.setClassName(screen.gamePlay.getActivity(), "com.alipay.watch.game.activity.GameBindingTipsActivity");
        screen.gamePlay.getActivity().startActivity(startBinding);
    }
}
