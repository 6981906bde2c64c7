/*
 * Holds one game save as a static JSONObject backed by SharedPreferences, plus a separate
 * in-memory map that is never persisted. The save loads lazily on first read and is seeded from
 * the initialSave.txt asset when preferences hold nothing usable. It is written back only by
 * persistSave, which also sends it through RpcClient when OtpManager reports bound. putSaveValue
 * changes only the in-memory object, so callers must call persistSave to keep changes.
 */
package com.alipay.watch.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.wallet.OtpManager;

import com.alipay.watch.WatchBaseApplication;
import com.alipay.watch.common.rpc.RpcClient;
import com.alipay.watch.log.BehaviorLogger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSave {
    private static JSONObject saveData; //存储在preference里的数据
    private static HashMap<String, Object> memoryStore = new HashMap<>(); //存储在内存里

    public static void setSaveData(JSONObject save) {
        saveData = save;
    }

    /**
     * Loads with the application context on first use; returns null if loading still failed or the
     * id is absent.
     */
    public static Object getSaveValue(String id) {
        if (saveData == null) loadSave(WatchBaseApplication.getApplication2());
        if (saveData == null) return null;
        return saveData.opt(id);
    }

    /**
     * With no stored key, the asset is read using available() as its size and then persisted, and
     * a failed read or parse leaves saveData unchanged. An empty or unparseable stored value
     * clears preferences and recurses; apply() updates the in-memory preferences at once, so the
     * retry takes the asset branch and stops.
     */
    public static void loadSave(Context context) {
        SharedPreferences saves = context.getSharedPreferences("game_save_file", Context.MODE_PRIVATE);
        if (!saves.contains("game_save")) {
            try {
                InputStream open = context.getAssets().open("initialSave.txt");
                int size = open.available();
                byte[] buffer = new byte[size];
                open.read(buffer);
                open.close();
                saveData = new JSONObject(new String(buffer, StandardCharsets.UTF_8));
            } catch (JSONException | IOException e) {
            }
            persistSave(context);
        } else {
            String stored = saves.getString("game_save", null);
            if (!TextUtils.isEmpty(stored)) {
                try {
                    saveData = new JSONObject(stored);
                } catch (JSONException e) {
                    clearPrefs(context);
                    loadSave(context);
                }
            } else {
                clearPrefs(context);
                loadSave(context);
            }
        }
    }

    public static void removeMemory(String key) {
        memoryStore.remove(key);
    }

    public static void persistSave(Context context) {
        if (saveData == null) return;
        if (OtpManager.getInstance().isBound() && saveData != null) {
            RpcClient.getInstance().queryProfile("save", saveData.toString(), new ProfileCallback());
        }
        context.getSharedPreferences("game_save_file", Context.MODE_PRIVATE).edit().putString("game_save", saveData.toString()).apply();
    }

    /**
     * A smaller Integer for dice than the stored one is logged as dice use; failures there, such
     * as no stored dice, are only printed. putOpt skips null keys and values, so null never
     * removes an entry.
     */
    public static void putSaveValue(String key, Object value) {
        try {
            if ("dice".equals(key) && value instanceof Integer) {
                int storedDice = saveData.getInt("dice");
               if ((Integer)value<storedDice){
                   BehaviorLogger.logEvent("QZGame_game_use_dice","");
               }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            saveData.putOpt(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static Object getMemory(String key) {
        return memoryStore.get(key);
    }

    public static void putMemory(String key, Object value) {
        memoryStore.put(key, value);
    }

    public static void clearPrefs(Context context) {
        try {
            context.getSharedPreferences("game_save_file", Context.MODE_PRIVATE).edit().clear().apply();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static boolean hasMemory(String key) {
        return memoryStore.containsKey(key);
    }
}
