/*
 * Picks a gadget id for a tile by scheduling four categories: the one with the smallest weight
 * wins and its weight moves ahead by about 1 / its base rate, so category i wins roughly
 * baseRates[i] of all calls.
 */
package com.alipay.watch.game.map.gadget;

import com.alipay.watch.game.GamePlay;
import com.alipay.watch.game.map.MapSegment;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class GadgetPicker {
	private GamePlay gamePlay;
	private double[] baseRates;
	private double[] weights;
	
	public GadgetPicker(GamePlay gamePlay) {
		this.gamePlay = gamePlay;
		Random random = gamePlay.getRandom();
		
		baseRates = new double[]{
			0.1f,//bonus
			0.1f,//penalty on scene
			0.2f,//collectable on scene
		    0.6f,
		};
		
		weights = new double[baseRates.length];
		for (int i=0; i<weights.length; i++) {
			// Start weights near 1 / rate with spread sqrt(mean / 3), e.g. rate 0.1 gives mean 10
			// and spread about 1.83, staggering the first picks.
			double mean = 1 / baseRates[i];
			double spread = Math.sqrt((1 / baseRates[i]) / 3);
			weights[i] = mean + spread * random.nextGaussian();
		}
	}
	
	public int pickGadgetId(int tile) {
		Random random = gamePlay.getRandom();
		
		int i = 0;
		
		// the category with the smallest weight is picked and its weight pushed further out
		int min = 0;
		for (i=0; i<weights.length; i++) {
			if (weights[i] < weights[min]) {
				min = i;
			}
		}		
		weights[min] = weights[min] + Math.sqrt(1 / baseRates[min]) * random.nextGaussian() + 1 / baseRates[min];
		
		Set<Integer> range = new HashSet<Integer>();
		// Category 3 matches no branch, so its wins, like scenes lacking matching ids, return -1.
		if (min == 0) {
			range.addAll(com.alipay.watch.game.GadgetConfig.getIdsByAttr(GadgetAttr.BONUS));
		} else if (min == 1) {
			range.addAll(com.alipay.watch.game.GadgetConfig.getIdsByScene(MapSegment.tileAt(tile).getSceneType()));
			range.retainAll(com.alipay.watch.game.GadgetConfig.getIdsByAttr(GadgetAttr.PENALTY));
		} else if (min == 2) {
			range.addAll(com.alipay.watch.game.GadgetConfig.getIdsByScene(MapSegment.tileAt(tile).getSceneType()));
			range.retainAll(com.alipay.watch.game.GadgetConfig.getIdsByAttr(GadgetAttr.COLLECTABLE));
		}
		
		if (!range.isEmpty()) {
			// Uniform pick made by walking the set to a random position.
			int index = random.nextInt(range.size());
			i = 0;
			for (Integer a : range) {
				if (i++ == index) {
					return a.intValue();
				}
			}
		}
		return -1;
	}
}
