package com.ant.xic.component.moduleconfig.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Iterator;
import java.util.List;

import com.ant.xic.library.libcommon.Logger;

import okhttp3.B;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each network event of a call for diagnosis; callId, startNanos and logPrefix are set but
 * not used in the messages.
 */
public class LoggingEventListener extends EventListener {
    public static final EventListener.Factory FACTORY = new CallIdFactory();

    private final long callId;
    private final long startNanos;

    private StringBuilder logPrefix;

    public LoggingEventListener(long callId, B baseUrl, long startNanos) {
        this.callId = callId;
        this.startNanos = startNanos;
        this.logPrefix = new StringBuilder(baseUrl.toString()).append(" ").append(callId).append(":");
    }



    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        Logger.info("domainName:" + domainName);
    }

    @Override
    public void b(Call call) {
        super.b(call);
        Logger.info("call.request():" + call.l());
    }

    @Override
    public void c(Call call) {
        super.c(call);
        Logger.info("call:" + call);
    }

    @Override
    public void d(Call call) {
        super.d(call);
        Logger.info("call:" + call);
    }

    @Override
    public void e(Call call) {
        super.e(call);
        Logger.info("call:" + call);
    }

    @Override
    public void f(Call call) {
        super.f(call);
        Logger.info("call:" + call);
    }

    @Override
    public void g(Call call) {
        super.g(call);
        Logger.info("call:" + call);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        Logger.info("domainName:" + domainName);
        // Logs every address resolved for the host, one line each.
        Iterator<InetAddress> iterator = inetAddressList.iterator();

        while(iterator.hasNext()) {
            InetAddress inetAddress = iterator.next();
            Logger.info("inetAddress:" + inetAddress);
        }
    }

    @Override
    public void b(Call call, Connection connection) {
        super.b(call, connection);
        Logger.info("connection:" + connection);

    }

    @Override
    public void b(Call call, long byteCount) {
        super.b(call, byteCount);
        Logger.info("byteCount:" + byteCount);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        Logger.info("inetSocketAddress:" + inetSocketAddress + "\tproxy:" + proxy);

    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        Logger.info("handshake:" + handshake);

    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        Logger.info("inetSocketAddress:" + inetSocketAddress + "\tproxy:" + proxy + "\tprotocol:" + protocol);

    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // Logs only the exception message, so a failure with no message shows "null".
        Logger.info("inetSocketAddress:" + inetSocketAddress + "\tproxy:" + proxy + "\tprotocol:" + protocol +"\tioe.getMessage():" + ioe.getMessage());

    }

    @Override
    public void a(Call call, Connection connection) {
        super.a(call, connection);
        Logger.info("connection:" + connection);

    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        Logger.info("request:" + request);

    }

    @Override
    public void a(Call call, long byteCount) {
        super.a(call, byteCount);
        Logger.info("byteCount:" + byteCount);

    }

    @Override
    public void a(Call call, Response response) {
        super.a(call, response);
        Logger.info("response:" + response);

    }

    @Override
    public void a(Call call) {
        super.a(call);
        Logger.info("call:" + call);

    }

    @Override
    public void a(Call call, IOException ioe) {
        super.a(call, ioe);
        Logger.info("ioe.getMessage():" + ioe.getMessage());

    }


}
