// Replaces the inside-log SDK's config provider interface (outside code, not served): a(key) gives a log
// field by key (log_user_id, log_utdid, ...), getContext() the application context.
package com.alipay.android.phone.inside.log.a;

import android.content.Context;

public interface a_2 {
    String a(String key);

    Context getContext();
}
