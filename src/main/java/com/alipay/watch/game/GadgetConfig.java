/*
 * Loads the gadget definitions from the asset config.txt and keeps them in static state. That
 * state is an array of per-gadget configs, lookup sets of gadget indices grouped by type,
 * attribute and scene, and a trapTime value. load must run before any getter, because every field
 * stays null or zero until then, and a later call rebuilds all caches from scratch. The array and
 * the three maps are filled in the same pass over the JSON array.
 */
package com.alipay.watch.game;

import android.content.Context;

import com.alipay.watch.game.map.SceneType;
import com.alipay.watch.game.map.gadget.GadgetAttr;
import com.alipay.watch.game.map.gadget.GadgetType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 道具配置<br>
 * 加载配置文件后,将配置信息分为道具配置信息数组、分类型道具ID缓存、分属性道具ID缓存、分场景道具ID缓存以及trapTime
 */
public class GadgetConfig {

    /**
     * Shares its simple name with this class, which is why the element type is written fully
     * qualified; entry i is built from JSON element i.
     */
    private static com.alipay.watch.game.map.gadget.GadgetConfig[] gadgets;

    private static HashMap<GadgetType, Set<Integer>> idsByType;
    private static HashMap<GadgetAttr, Set<Integer>> idsByAttr;
    private static HashMap<SceneType, Set<Integer>> idsByScene;

    /** 配置中的trapTime值 */
    private static int trapTime;

    /**
     * 加载道具配置
     * 
     * @param context 上下文
     */
    public static void load(Context context) {
        try {
            InputStream is = context.getAssets().open("config.txt");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String data = new String(buffer, StandardCharsets.UTF_8);
            JSONObject config = new JSONObject(data);
            JSONArray arr = config.getJSONArray("staticGadgetData");
            gadgets = new com.alipay.watch.game.map.gadget.GadgetConfig[arr.length()];
            idsByType = new HashMap<GadgetType, Set<Integer>>();
            idsByAttr = new HashMap<GadgetAttr, Set<Integer>>();
            idsByScene = new HashMap<SceneType, Set<Integer>>();
            for (int i = 0; i < gadgets.length; ++i) {
                com.alipay.watch.game.map.gadget.GadgetConfig gadget =
                        com.alipay.watch.game.map.gadget.GadgetConfig.fromJson(i,
                                arr.getJSONObject(i));
                gadgets[i] = gadget;
                Set<Integer> ids = idsByType.get(gadget.type);
                if (ids == null) {
                    ids = new HashSet<Integer>();
                    idsByType.put(gadget.type, ids);
                }
                ids.add(gadget.index);
                ids = idsByAttr.get(gadget.attr);
                if (ids == null) {
                    ids = new HashSet<Integer>();
                    idsByAttr.put(gadget.attr, ids);
                }
                ids.add(gadget.index);

                // Gadgets with no scene are still kept in the array and in the type and attribute
                // sets, but never appear in idsByScene.
                if (gadget.scene != null) {
                    ids = idsByScene.get(gadget.scene);
                    if (ids == null) {
                        ids = new HashSet<Integer>();
                        idsByScene.put(gadget.scene, ids);
                    }
                    ids.add(gadget.index);
                }
            }
            // optInt yields 0 when the key is absent, whereas the getJSONArray call above throws,
            // and that ends up as an IllegalStateException.
            trapTime = config.optInt("trapTime");
        } catch (JSONException treat) {
            throw new IllegalStateException("Failed to parse gadget config", treat);
        } catch (java.io.IOException io) {
            throw new IllegalStateException("Failed to read gadget config", io);
        }
    }

    /**
     * @param id:道具ID
     */
    public static com.alipay.watch.game.map.gadget.GadgetConfig getGadget(int id) {
        // The id is the array position, so an id outside 0..length-1 throws
        // ArrayIndexOutOfBoundsException.
        return gadgets[id];
    }

    public static Set<Integer> getIdsByAttr(GadgetAttr attr) {
        // Returns null for an attribute no gadget has; otherwise it returns the cached set itself,
        // so caller changes alter the cache.
        return idsByAttr.get(attr);
    }

    public static Set<Integer> getIdsByScene(SceneType sceneType) {
        Set<Integer> set = idsByScene.get(sceneType);
        if (set == null) {
            // A fresh empty set that is not stored, so callers can iterate without a null check.
            return new HashSet<Integer>();
        }
        return set;
    }

    /**
     * 配置中的trapTime值
     */
    public static int getTrapTime() {
        return trapTime;
    }
}
