package com.alipay.watch.game.map.gadget;

/**
 * Category of a gadget; GadgetPicker filters ids by this value.
 */
public enum GadgetAttr {
	/**收集类*/
	COLLECTABLE,
	/**正面*/
	BONUS,
	/**负面*/
	PENALTY
}
