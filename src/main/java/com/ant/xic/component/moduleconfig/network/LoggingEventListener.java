/*
 * Logs OkHttp's per-call lifecycle events at info level. Clients that register FACTORY, such as
 * the one SignedApiClient.doPost builds, get one listener per call. OkHttp invokes the callbacks
 * in lifecycle order: callStart, dnsStart/dnsEnd around the Dns lookup, connectStart, optional
 * secureConnectStart/End, connectEnd or connectFailed, connectionAcquired, request headers and
 * body, response headers and body, connectionReleased, and finally callEnd or callFailed. Each
 * override first calls the EventListener base method, then logs the values it received.
 */
package com.ant.xic.component.moduleconfig.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Iterator;
import java.util.List;

import com.ant.xic.library.libcommon.Logger;

import okhttp3.HttpUrl;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingEventListener extends EventListener {
    /**
     * Static and shared, so the call-id counter inside CallIdFactory runs across every client that
     * uses this factory.
     */
    public static final EventListener.Factory FACTORY = new CallIdFactory();

    private final long callId;
    /**
     * A System.nanoTime reading taken when the listener is created; only differences between such
     * readings mean anything.
     */
    private final long startNanos;

    private StringBuilder logPrefix;

    public LoggingEventListener(long callId, HttpUrl baseUrl, long startNanos) {
        this.callId = callId;
        this.startNanos = startNanos;
        this.logPrefix = new StringBuilder(baseUrl.toString()).append(" ").append(callId).append(":");
    }



    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        // With the client from SignedApiClient, this and dnsEnd bracket TimeoutDns.lookup, so the
        // gap between them includes any wait up to its timeout.
        Logger.info("domainName:" + domainName);
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        Logger.info("call.request():" + call.request());
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        Logger.info("call:" + call);
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        Logger.info("call:" + call);
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        Logger.info("call:" + call);
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        Logger.info("call:" + call);
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        Logger.info("call:" + call);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        Logger.info("domainName:" + domainName);
        // Logs each resolved address in the order the Dns implementation returned them; OkHttp
        // tries them in that order.
        Iterator<InetAddress> iterator = inetAddressList.iterator();

        while(iterator.hasNext()) {
            InetAddress inetAddress = iterator.next();
            Logger.info("inetAddress:" + inetAddress);
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        Logger.info("connection:" + connection);

    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        Logger.info("byteCount:" + byteCount);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        // proxy is Proxy.NO_PROXY (logged as DIRECT) when no proxy is configured.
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
        // A failed route does not end the call; OkHttp may try the next address, so several
        // connectFailed lines can precede a successful connectEnd.
        Logger.info("inetSocketAddress:" + inetSocketAddress + "\tproxy:" + proxy + "\tprotocol:" + protocol +"\tioe.getMessage():" + ioe.getMessage());

    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        // Paired with connectionReleased; together they bound the time this call holds the
        // connection.
        Logger.info("connection:" + connection);

    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        Logger.info("request:" + request);

    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        // Only reached for requests that have a body, such as the form POSTs SignedApiClient
        // sends.
        Logger.info("byteCount:" + byteCount);

    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        // Logs the status line and URL as Response.toString formats them, not the body.
        Logger.info("response:" + response);

    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        Logger.info("call:" + call);

    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // Terminal event for calls that end with an IOException, including timeouts and a DNS
        // failure raised by TimeoutDns; callEnd is not logged for such a call.
        Logger.info("ioe.getMessage():" + ioe.getMessage());

    }


}
