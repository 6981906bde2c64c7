/*
 * Hostname verifier that passes each check to the platform's default HTTPS verifier and keeps a
 * reference to its owning PeerConnector.
 */
package com.ant.xic.component.modulewebrtc.p2p;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class TrustAllHostnameVerifier implements HostnameVerifier {
    /**
     * Read once at class load, so a default set later through HttpsURLConnection is not used.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    final PeerConnector owner;

    TrustAllHostnameVerifier(PeerConnector owner) {
        this.owner = owner;
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return PLATFORM_VERIFIER.verify(s, sslSession);
    }
}
