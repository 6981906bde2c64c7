/*
 * Holds one gadget's settings, read once from a JSON object and never changed afterwards.
 */
package com.alipay.watch.game.map.gadget;

import android.text.TextUtils;

import com.alipay.watch.game.map.SceneType;

import org.json.JSONObject;

public class GadgetConfig {
	/**索引*/
	public final int index;
	/**名称*/
	public final String name;
	/**类型*/
	public final GadgetType type;
	/**描述*/
	public final String description;
	/**属性*/
	public final GadgetAttr attr;
	/**场景*/
	public final SceneType scene;
	/**详情图*/
	public final String detailImage;
	/**图标*/
	public final String icon;
	
	private GadgetConfig(int index, String name, GadgetType type, String description, GadgetAttr attr, SceneType scene, String detailImage, String icon) {
		this.index = index;
		this.name = name;
		this.type = type;
		this.description = description;
		this.attr = attr;
		this.scene = scene;
		this.detailImage = detailImage;
		this.icon = icon;
	}
	
	/**
	 * Missing keys come back from optString as empty strings. An empty or unknown "type" or "attr"
	 * makes valueOf throw IllegalArgumentException, so both keys are required. An empty "scene"
	 * leaves scene null instead. For example, {"type":"SHELL","attr":"COLLECTABLE"} gives scene
	 * null and empty name, description, detailImage and icon. The image path is read from the key
	 * "detailImg".
	 */
	public static GadgetConfig fromJson(int index, JSONObject json) {
		String name = json.optString("name");
		GadgetType type = GadgetType.valueOf(json.optString("type"));
		String description = json.optString("description");
		GadgetAttr attr = GadgetAttr.valueOf(json.optString("attr"));
		String scene = json.optString("scene");
		SceneType sceneType = null;
		if (!TextUtils.isEmpty(scene)) {
			sceneType = SceneType.valueOf(scene);
		}
		String detailImage = json.optString("detailImg");
		String icon = json.optString("icon");
		return new GadgetConfig(index, name, type, description, attr, sceneType, detailImage, icon);
	}
}
