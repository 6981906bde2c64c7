/*
 * Rejects over-long messages with IllegalArgumentException; messages for which
 * StringUtil.isNotEmpty is false are not checked.
 */
package com.ant.xic.component.modulewebrtc;

import com.ant.xic.library.libcommon.util.StringUtil;

public final class MessageUtils {

    public static void checkMessageLength(String message){
        if(StringUtil.isNotEmpty(message)) {
            // The limit is 64 * 1024 - 1 = 65535 chars, so a 65535-char message passes and a
            // 65536-char message throws.
            if (message.length() > 64 * 1024 - 1) {
                throw new IllegalArgumentException("Message too long");
            }
        }
    }

}
