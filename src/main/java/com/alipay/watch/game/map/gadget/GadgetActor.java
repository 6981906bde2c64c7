/*
 * A scene2d Image for one gadget that keeps its GadgetType, so GadgetPool.release can return it to
 * the right pool.
 */
package com.alipay.watch.game.map.gadget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GadgetActor extends com.badlogic.gdx.scenes.scene2d.ui.Image {
	private GadgetType type;

    GadgetActor(TextureRegion region, GadgetType type) {
    	super(region);
    	this.type = type;
    }
    
    public GadgetType getType() {
    	return type;
    }
}
