/*
 * Polls WebRTC statistics for one remote peer on a timer and feeds the round-trip time into the
 * shared XicStatsUtils singleton. Each tick of the CountdownTimer built in the constructor does
 * one of two things. If a connection and a remote id exist, it asks the P2PClient for stats, which
 * are delivered to statsCallback. Otherwise it records -1 as the P2P RTT. startTimer and stopTimer
 * control the timer, and the two package-level helpers read and filter individual stats entries.
 */
package com.ant.xic.component.modulewebrtc.p2p;

import com.ant.xic.library.libcommon.CountdownTimer;
import com.ant.xic.library.libcommon.util.StringUtil;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;

import owt.base.ActionCallback;
import owt.p2p.P2PClient;

public class RttMonitor {

    private CountdownTimer timer;

    public RttMonitor(P2PClient client, String remoteId) {
        timer = new CountdownTimer(2000, () -> {
            if (XicStatsUtils.Instance.isRtcConnected() && StringUtil.isNotEmpty(remoteId)) {
                client.getStats(remoteId, statsCallback);
            } else {
                XicStatsUtils.Instance.setTime(XicStatsUtils.StatsType.P2P_RTT, -1L);
            }
            // Runs after both branches, so the elapsed count is reset whether stats were requested
            // or -1 was recorded.
            timer.resetElapsed();
        });
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private final ActionCallback<RTCStatsReport> statsCallback = new RtcStatsCallback(this);

    long parseRoundTripTime(RTCStats stat) {
        // Only remote-outbound-rtp entries are read here; every other type yields -1 without
        // touching the members map.
        if (!stat.getType().equals("remote-outbound-rtp")) {
            return -1;
        }

        // roundTripTime is in seconds; 0.045 becomes 45 ms. Returns -1 if the member is missing.
        Object value = stat.getMembers().get("roundTripTime");
        if (value == null) {
            return -1;
        }
        double rtt = (double) value;
        return (long) (rtt * 1000);
    }

    private static final String[] ignoredStatTypes = new String[]{"codec", "stream", "peer-connection", "certificate", "remote-candidate", "local-candidate", "data-channel", "candidate-pair", "transport"};

    boolean isIgnoredStatType(String type) {
        // Uses a linear scan with equals, so a null type matches nothing and returns false.
        for (String ignoredStatType : ignoredStatTypes) {
            if (ignoredStatType.equals(type)) {
                return true;
            }
        }
        return false;
    }

    public void startTimer() {
        // Skips a timer that is already running, so repeated startTimer calls do not restart it.
        if (timer != null && !timer.isRunning()) {
            timer.start();
        }
    }
}
