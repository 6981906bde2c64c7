// Replacement for the mini-program engine SDK's com.alipay.iot.iotiny.cl.font.CLFontConfig (the maker's
// SDK, not served): the families of a system fonts.xml, each with its languages and fonts.
package com.alipay.iot.iotiny.cl.font;

import java.util.List;

public class CLFontConfig {
    private final List<Family> families;

    CLFontConfig(List<Family> families) {
        this.families = families;
    }

    public List<Family> getFamilies() {
        return families;
    }

    public static class Family {
        private final String[] languages;
        private final Font[] fonts;

        Family(String[] languages, Font[] fonts) {
            this.languages = languages;
            this.fonts = fonts;
        }

        public String[] getLanguages() {
            return languages;
        }

        public Font[] getFonts() {
            return fonts;
        }
    }

    public static class Font {
        private final String fontName;

        Font(String fontName) {
            this.fontName = fontName;
        }

        public String getFontName() {
            return fontName;
        }
    }
}
