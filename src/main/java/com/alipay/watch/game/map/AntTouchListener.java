/*
 * Opens the bag screen when the ant is tapped, unless the guide is active, in which case the tap
 * does nothing.
 */
package com.alipay.watch.game.map;

import com.alipay.watch.game.GamePlay;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class AntTouchListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    final AntActor ant;

    AntTouchListener(AntActor ant) {
        this.ant = ant;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (!ant.play.isGuideActive()) {
            ant.play.transitionTo(GamePlay.State.SHOW_BAG);
        }
    }
}
