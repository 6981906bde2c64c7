/*
 * Builds one touch event's action code and its x, y and pointer-id lists, joining each list into a
 * single '#'-separated string. The builder appends to three StringBuilders and build trims the
 * trailing separator. Every build writes into one static TouchEventMessage and returns it, so a
 * message must be read before the next build replaces its fields.
 */
package com.ant.xic.component.modulewebrtc.event;

import com.ant.xic.library.libcommon.util.StringUtil;

public class TouchEventMessage {
    private int action;
    private String xValues;
    private String yValues;
    private String ids;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getXValues() {
        return xValues;
    }

    public String getYValues() {
        return yValues;
    }

    public String getIds() {
        return ids;
    }

    private void init(int action, String xValues, String yValues, String ids) {
        this.action = action;
        this.xValues = xValues;
        this.yValues = yValues;
        this.ids = ids;
    }

    public int getAction() {
        return action;
    }

    public static class Builder {
        private int action;
        private final StringBuilder xs = new StringBuilder();
        private final StringBuilder ys = new StringBuilder();
        private final StringBuilder ids = new StringBuilder();

        /**
         * Shared by every builder; each build overwrites this one object and returns it rather
         * than making a new message.
         */
        private static final TouchEventMessage INSTANCE = new TouchEventMessage();

        private Builder() {
        }

        public Builder setAction(int action) {
            this.action = action;
            return this;
        }

        /**
         * Values that StringUtil.isNotEmpty rejects are skipped without a placeholder, so the x, y
         * and id strings can hold different counts.
         */
        public Builder appendX(String x) {
            if (StringUtil.isNotEmpty(x)) xs.append(x).append("#");
            return this;
        }

        public Builder appendY(String y) {
            if (StringUtil.isNotEmpty(y)) ys.append(y).append("#");
            return this;
        }

        public Builder appendId(String id) {
            if (StringUtil.isNotEmpty(id)) ids.append(id).append("#");
            return this;
        }

        /**
         * Each buffer ends in '#', so dropping the last character gives the joined list:
         * appendX("10") then appendX("20") leaves "10#20#", which builds as "10#20", and an empty
         * buffer gives "". The buffers are not cleared here, so call reset before the next event.
         */
        public TouchEventMessage build() {

            int xLength = xs.length();
            String xValue = xLength > 0 ? xs.substring(0, xLength - 1) : "";

            int yLength = ys.length();
            String yValue = yLength > 0 ? ys.substring(0, yLength - 1) : "";

            int idLength = ids.length();
            String idValue = idLength > 0 ? ids.substring(0, idLength - 1) : "";

            INSTANCE.init(action, xValue, yValue, idValue);
            return INSTANCE;
        }

        public void reset() {
            action = 0;
            xs.setLength(0);
            ys.setLength(0);
            ids.setLength(0);
        }
    }
}
