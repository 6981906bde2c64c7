/*
 * Performs one blocking lookup through OkHttp's system resolver for TimeoutDns, which runs it on a
 * worker thread. A lookup failure is not thrown: its message goes into the caller-supplied
 * one-slot array and an empty list is returned.
 */
package com.ant.xic.component.moduleconfig.network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import com.ant.xic.library.libcommon.Logger;

import okhttp3.Dns;

class DnsLookupTask implements Callable<List<InetAddress>> {
    final TimeoutDns resolver;
    final String hostname;
    /**
     * One-element array shared with TimeoutDns.lookup; slot 0 stays null unless the lookup fails.
     */
    final String[] errorHolder;


    DnsLookupTask(TimeoutDns resolver, String hostname,
                  String[] errorHolder) {
        this.resolver = resolver;
        this.hostname = hostname;
        this.errorHolder = errorHolder;
    }

    @Override
    public List<InetAddress> call() {
        String hostname = this.hostname;

        Logger.debug("hostname:" + hostname);

        List<InetAddress> inetAddresses = null;
        try {
            inetAddresses = Dns.SYSTEM.lookup(hostname);
            for (int i = 0; i < inetAddresses.size(); i++) {
                Logger.debug("inetAddress:" + inetAddresses.get(i).toString());
            }
        } catch (UnknownHostException e) {
            // The FutureTask therefore completes normally, and TimeoutDns reads this slot after
            // get returns to raise the failure itself.
            errorHolder[0] = e.getMessage();
            Logger.error(errorHolder[0]);
            return Collections.emptyList();
        }

        return inetAddresses;
    }


}
