/*
 * Click listener for the opening scene: after the base click handling it tells the scene to mark
 * its narrations done.
 */
package com.alipay.watch.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

class GuideClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

    final OpeningScene owner;

    GuideClickListener(OpeningScene owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent ev, float x, float y) {
        super.clicked(ev, x, y);
        owner.markNarrationsDone();
    }
}
