/*
 * Wraps one Gson behind a lazily created singleton so every JSON conversion reuses it.
 * JsonSyntaxException from fromJson reaches the caller.
 */
package com.ant.xic.library.libcommon.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonHelper {
    private static GsonHelper instance;
    private final Gson gson;

    private GsonHelper(){
        gson = new Gson();
    }

    public static GsonHelper getInstance(){
        if (instance == null) {
            instance = new GsonHelper();
        }
        return instance;
    }

    /**
     * Passing the type keeps generic parameters that the runtime class of src cannot supply on its
     * own.
     */
    public String toJson(Object src, Type type){
        return gson.toJson(src,type);
    }

    public String toJson(Object src){
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Type type)  throws JsonSyntaxException{
        return gson.fromJson(json,type);
    }
}
