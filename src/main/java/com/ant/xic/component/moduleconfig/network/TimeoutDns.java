/*
 * Resolves host names for OkHttp with a time limit. It runs a DnsLookupTask on the shared network
 * executor, waits on its FutureTask for at most timeoutSeconds, and turns any failure, the task's
 * recorded error or a timeout, into one UnknownHostException.
 */
package com.ant.xic.component.moduleconfig.network;

import com.ant.xic.library.libcommon.AppExecutors;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.util.StringUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

/**
 * DNS解析失败子线程没有销毁
 */
public class TimeoutDns implements Dns {

    /**
     * Seconds; the initializer is always overwritten by the constructor.
     */
    private long timeoutSeconds = 10;

    public TimeoutDns(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // This check is outside the try, so this exception keeps its own message instead of being
        // wrapped below.
        if (hostname == null) throw new UnknownHostException("host name is null");
        try {
            String[] errorHolder = new String[1];
            FutureTask<List<InetAddress>> lookUpTask = new FutureTask<>(new DnsLookupTask(this, hostname, errorHolder));
            AppExecutors.Instance.networkIO().execute(lookUpTask);
            // Throws TimeoutException when the lookup exceeds the limit.
            List<InetAddress> inetAddresses = lookUpTask.get(this.timeoutSeconds, TimeUnit.SECONDS);
            // The task reports failure only through errorHolder. This throw is caught just below,
            // so it is rewrapped like the other failures.
            if (StringUtil.isNotEmpty(errorHolder[0])) throw new UnknownHostException(errorHolder[0]);
            return inetAddresses;
        } catch (Exception e) {
            Logger.error(e.getMessage());
            // Every failure reaches OkHttp as "Unable to resolve host <name>", with the real
            // exception attached as its cause.
            UnknownHostException unknownHostException = new UnknownHostException("Unable to resolve host " + hostname);
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
