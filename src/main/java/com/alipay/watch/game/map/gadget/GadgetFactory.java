/*
 * A per-type ObjectPool factory that asks the owning GadgetPool to build a fresh actor of its
 * fixed GadgetType.
 */
package com.alipay.watch.game.map.gadget;

import com.alipay.watch.game.ObjectPool;

class GadgetFactory implements ObjectPool.Factory<GadgetActor> {
	final GadgetPool pool;
	final GadgetType type;
	
	GadgetFactory(GadgetPool pool, GadgetType type) {
		this.pool = pool;
		this.type = type;
	}
	
	@Override
	public GadgetActor create() {
		return pool.createGadget(type);
	}
}
