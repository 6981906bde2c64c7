// Replacement for the mini-program engine SDK's com.alipay.iot.iotiny.cl.font.CLFontListParser (the
// maker's SDK, not served): reads <family lang="..."><font>file</font></family> from a fonts.xml.
package com.alipay.iot.iotiny.cl.font;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class CLFontListParser {
    private CLFontListParser() {
    }

    public static CLFontConfig parse(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        List<CLFontConfig.Family> families = new ArrayList<>();
        String[] langs = null;
        List<CLFontConfig.Font> fonts = null;
        for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
            if (ev == XmlPullParser.START_TAG && "family".equals(parser.getName())) {
                String lang = parser.getAttributeValue(null, "lang");
                langs = lang == null ? null : lang.split("[ ,]+");
                fonts = new ArrayList<>();
            } else if (ev == XmlPullParser.START_TAG && "font".equals(parser.getName()) && fonts != null) {
                fonts.add(new CLFontConfig.Font(parser.nextText().trim()));
            } else if (ev == XmlPullParser.END_TAG && "family".equals(parser.getName()) && fonts != null) {
                families.add(new CLFontConfig.Family(langs, fonts.toArray(new CLFontConfig.Font[0])));
                fonts = null;
            }
        }
        return new CLFontConfig(families);
    }
}
