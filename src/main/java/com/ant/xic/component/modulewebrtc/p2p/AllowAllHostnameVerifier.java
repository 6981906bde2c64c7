/*
 * Hostname verifier that passes each check to the platform's default HTTPS verifier and keeps a
 * reference to its owning PeerConnector.
 */
package com.ant.xic.component.modulewebrtc.p2p;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AllowAllHostnameVerifier implements HostnameVerifier {
    /**
     * Captured once, when the class loads, so a default verifier installed later through
     * HttpsURLConnection is not seen here.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    final PeerConnector owner;

    AllowAllHostnameVerifier(PeerConnector owner) {
        this.owner = owner;
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return PLATFORM_VERIFIER.verify(s, sslSession);
    }
}
