// Replaces the inside-log SDK's entry point (outside code, not served): a(provider) sets it up, d() starts
// the log (writes a start line with the provider's fields), c() gives the logger.
package com.alipay.android.phone.inside.log.a;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.android.phone.inside.log.agent.Logger;
import com.alipay.android.phone.inside.log.env.LogEnv;

public class b_2 {
    private static final String[] KEYS = {"log_bussiness_id", "log_user_id", "log_tid", "log_biz_tid", "log_utdid"};

    public static void a(a_2 provider) {
        LogEnv.getInstance().setProvider(provider);
    }

    public static void d() {
        a_2 provider = LogEnv.getInstance().getProvider();
        StringBuilder sb = new StringBuilder("start");
        for (String key : KEYS) {
            sb.append(' ').append(key).append('=').append(provider == null ? null : provider.a(key));
        }
        LogAgent.getTraceLogger().info("inside_log", sb.toString());
        LogAgent.flush();
    }

    public static Logger c() {
        return LogAgent.getLogger();
    }
}
