/*
 * Immutable set of texts for the login guide, built through LoginGuideInfoBuilder, whose setters
 * chain and whose build copies the current values.
 */
package com.alipay.watch.common.ui.widget;

public class LoginGuideInfo {

    private String sourceFrom;
    private String tipText;
    private String description;
    private String title;

    public String getDescription() {
        return description;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public String getTipText() {
        return tipText;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the builder constructs instances; the fields are copied once and have no setters
     * afterwards.
     */
    private LoginGuideInfo(LoginGuideInfoBuilder builder) {
        this.sourceFrom = builder.sourceFrom;
        this.tipText = builder.tipText;
        this.description = builder.description;
        this.title = builder.title;
    }

    public static class LoginGuideInfoBuilder {

        /**
         * Defaults are source "Unknown", an empty description and a fixed title. tipText stays
         * null, so GuideLoginView keeps its layout text unless a tip is set.
         */
        private String sourceFrom = "Unknown";
        private String tipText;
        private String description = "";
        private String title = "登录手机支付宝";

        /**
         * Setters accept null and overwrite the default; each one returns the builder for
         * chaining.
         */
        public LoginGuideInfoBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public LoginGuideInfoBuilder setSourceFrom(String sourceFrom) {
            this.sourceFrom = sourceFrom;
            return this;
        }

        public LoginGuideInfoBuilder setTipText(String tipText) {
            this.tipText = tipText;
            return this;
        }

        public LoginGuideInfoBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public LoginGuideInfo build() {
            return new LoginGuideInfo(this);
        }

    }
}
