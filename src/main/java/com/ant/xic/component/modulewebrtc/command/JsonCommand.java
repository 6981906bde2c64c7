/*
 * Builds a control command and renders it as nested JSON. Callers start with
 * EventParameters.builder(event), add parameters, call build(), wrap the result in a JsonCommand
 * with a type and call toJsonString. For example, type "cmd", event "e" and addParameter("a", 1)
 * give {"type":"cmd","data":{"event":"e","parameters":{"a":1}}}.
 */
package com.ant.xic.component.modulewebrtc.command;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A control command: {"type": type, "data": {"event": event, "parameters": {...}}}.
 */
public class JsonCommand {
    public final String type;
    public final EventParameters data;

    public JsonCommand(String type, EventParameters data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Insertion-ordered maps put "type" before "data" and "event" before "parameters". JSONObject
     * wraps the nested maps as nested objects. data must not be null here.
     */
    public String toJsonString() {
        Map<String, Object> dataMap = new LinkedHashMap<>();
        dataMap.put("event", data.event);
        dataMap.put("parameters", data.parameters);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("type", type);
        json.put("data", dataMap);
        return new JSONObject(json).toString();
    }

    public static class EventParameters {
        final String event;
        final Map<String, Object> parameters;

        EventParameters(String event, Map<String, Object> parameters) {
            this.event = event;
            this.parameters = parameters;
        }

        public Map<String, Object> getParameters() {
            return parameters;
        }

        public static ParameterBuilder builder(String event) {
            return new ParameterBuilder(event);
        }

        public static class ParameterBuilder {
            private final String event;
            /**
             * build() hands this same map to EventParameters without copying it, so later
             * addParameter calls on the builder also change the built parameters. A repeated key
             * replaces the value but keeps its first position.
             */
            private final Map<String, Object> parameters = new LinkedHashMap<>();

            ParameterBuilder(String event) {
                this.event = event;
            }

            public ParameterBuilder addParameter(String key, Object value) {
                parameters.put(key, value);
                return this;
            }

            public ParameterBuilder addParameterMap(String key, Map<String, Object> value) {
                parameters.put(key, value);
                return this;
            }

            /**
             * Makes a fresh map from the pairs without touching the builder; pass it to
             * addParameterMap to nest an object. For example, pairs ("x",1),("y",2) under key "p"
             * render as "p":{"x":1,"y":2}.
             */
            @SafeVarargs
            public final Map<String, Object> getParameterSubMap(Pair<String, ?>... entries) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (Pair<String, ?> entry : entries) {
                    map.put(entry.first, entry.second);
                }
                return map;
            }

            public EventParameters build() {
                return new EventParameters(event, parameters);
            }
        }
    }
}
