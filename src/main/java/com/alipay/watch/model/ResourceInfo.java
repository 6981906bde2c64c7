/*
 * Mutable data holder for one resource entry: title, subtitle, summary, icon URL, a priority and
 * an optional nested ExtraInfo. ExtraInfo adds value, label, hint and code strings plus a
 * free-form string map. Neither class has any logic beyond storing and returning values.
 */
package com.alipay.watch.model;

import java.util.HashMap;
import java.util.Map;

public class ResourceInfo {
    private String iconUrl;
    private String subtitle;
    private String summary;
    private String title;
    private ExtraInfo detail;
    /**
     * Starts at -1 instead of 0 until setPriority is called.
     */
    private int priority = -1;
    public String getSummary() {
        return summary;
    }
    public void setSummary(String summary) {
        this.summary = summary;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getIconUrl() {
        return iconUrl;
    }
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    public int getPriority() {
        return priority;
    }
    public void setPriority(int priority) {
        this.priority = priority;
    }
    public ExtraInfo getDetail() {
        return detail;
    }
    public void setDetail(ExtraInfo detail) {
        this.detail = detail;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    /**
     * code has a setter but no getter, so it can be read only through the package-private field.
     * extras is created eagerly and has no setter; getExtras returns the live map, so callers add
     * entries to it directly.
     */
    public static class ExtraInfo {
        String value;
        String label;
        String hint;
        String code;
        Map<String, String> extras = new HashMap<>();
        public String getValue() {
            return value;
        }
        public void setValue(String value) {
            this.value = value;
        }
        public String getLabel() {
            return label;
        }
        public void setLabel(String label) {
            this.label = label;
        }
        public String getHint() {
            return hint;
        }
        public void setHint(String hint) {
            this.hint = hint;
        }
        public Map<String, String> getExtras() {
            return extras;
        }
        public void setCode(String code) {
            this.code = code;
        }
    }
}
