/*
 * Hands out and takes back GadgetActors. It keeps one ObjectPool per GadgetType, each backed by a
 * GadgetFactory that calls back into createGadget. Callers pair obtain with release. Release
 * detaches the actor and recycles it by its own type.
 */
package com.alipay.watch.game.map.gadget;

import com.alipay.watch.game.GamePlay;
import com.alipay.watch.game.ObjectPool;

import java.util.HashMap;

public class GadgetPool {
	private GamePlay gamePlay;
	private HashMap<GadgetType, ObjectPool<GadgetActor>> pools;
	
	public GadgetPool(GamePlay gamePlay) {
		this.gamePlay = gamePlay;
		pools = new HashMap<GadgetType, ObjectPool<GadgetActor>>();
		GadgetType[] items = GadgetType.values();
		for (GadgetType item : items) {
			// Each pool gets one actor up front. Building the pools therefore creates one actor,
			// and loads one region, per GadgetType.
			ObjectPool<GadgetActor> pool = new ObjectPool<GadgetActor>(new GadgetFactory(this, item));
			pool.prefill(1);
			pools.put(item, pool);
		}
	}
	
	/**
	 * Maps each type to its texture region path; SHOE uses "gadget/shoe_wet". A type added to
	 * GadgetType without a case here makes this return null.
	 */
	final GadgetActor createGadget(GadgetType type) {
		switch (type) {
		case TOOTH: {
			return new GadgetActor(gamePlay.getRegion("gadget/tooth"), type);
		}
		case FOOTPRINT: {
			return new GadgetActor(gamePlay.getRegion("gadget/footprint"), type);
		}
		case FEATHER: {
			return new GadgetActor(gamePlay.getRegion("gadget/feather"), type);
		}
		case BUCKHORN: {
			return new GadgetActor(gamePlay.getRegion("gadget/buckhorn"), type);
		}
		case SHELL: {
			return new GadgetActor(gamePlay.getRegion("gadget/shell"), type);
		}
		case LAMP: {
			return new GadgetActor(gamePlay.getRegion("gadget/lamp"), type);
		}
		case TORNADO: {
			return new GadgetActor(gamePlay.getRegion("gadget/tornado"), type);
		}
		case BANANA: {
			return new GadgetActor(gamePlay.getRegion("gadget/banana"), type);
		}
		case BEE: {
			return new GadgetActor(gamePlay.getRegion("gadget/bee"), type);
		}
		case FOG: {
			return new GadgetActor(gamePlay.getRegion("gadget/fog"), type);
		}
		case RAIN: {
			return new GadgetActor(gamePlay.getRegion("gadget/rain"), type);
		}
		case SANDSTORM: {
			return new GadgetActor(gamePlay.getRegion("gadget/sandstorm"), type);
		}
		case SHOE: {
			return new GadgetActor(gamePlay.getRegion("gadget/shoe_wet"), type);
		}
		case TRAP: {
			return new GadgetActor(gamePlay.getRegion("gadget/trap"), type);
		}
		case TREE: {
			return new GadgetActor(gamePlay.getRegion("gadget/tree"), type);
		}
		}
		return null;
	}

	public GadgetActor obtain(GadgetType type) {
		ObjectPool<GadgetActor> pool = pools.get(type);
		GadgetActor gadget = pool.obtain();
		// When the pool returns null, one more actor is added with prefill and the obtain is tried
		// again.
		if (gadget == null) {
			pool.prefill(1);
			gadget = pool.obtain();
		}
		return gadget;
	}
	
	public void release(GadgetActor gadget) {
		// Detaches the actor from its parent before it goes back to the pool, so a reused actor
		// starts off-stage.
		gadget.remove();
		GadgetType type = gadget.getType();
		pools.get(type).recycle(gadget);
	}
}
