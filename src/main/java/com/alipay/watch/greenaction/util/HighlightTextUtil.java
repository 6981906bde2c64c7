/*
 * Colours the whole text with color, then lays highlightColor over the first match of part only. A
 * null or empty part, or one that is not found, leaves the base colour alone.
 */
package com.alipay.watch.greenaction.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Text in one colour with the first occurrence of a part in another.
 */
public final class HighlightTextUtil {
    private HighlightTextUtil() {
    }

    public static CharSequence highlight(String text, String part, int color, int highlightColor) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // e.g. text "abcabc" with part "bc" gives start 1, so only characters 1 to 3 take the
        // highlight.
        int start = TextUtils.isEmpty(part) ? -1 : text.indexOf(part);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(highlightColor), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
