package com.ant.xic.component.modulewebrtc.p2p;

import com.ant.xic.library.libcommon.Logger;

import java.util.Map;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;

import owt.base.ActionCallback;
import owt.base.OwtError;

/**
 * Handles the result of each stats request from RttMonitor. It logs the fields of every stat that
 * is neither an ignored type nor audio, and publishes the round-trip time from the
 * remote-outbound-rtp entry to XicStatsUtils. A failed request publishes -1.
 */
class RtcStatsCallback implements ActionCallback<RTCStatsReport> {
    final RttMonitor owner;

    RtcStatsCallback(RttMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(final RTCStatsReport report) {
        final Map<String, RTCStats> statsMap = report.getStatsMap();
        StringBuilder sb = new StringBuilder();
        // Resets RTT to -1 before scanning, so a report with no positive round-trip time leaves -1
        // published, not the previous value.
        XicStatsUtils.Instance.setTime(XicStatsUtils.StatsType.P2P_RTT, -1);
        for (RTCStats stat : statsMap.values()) {
            // Ignored types are dropped before any text is built or RTT parsed.
            if (owner.isIgnoredStatType(stat.getType())) {
                continue;
            }

            // One builder is reused for every stat and cleared at the start of each.
            sb.setLength(0);
            sb.append("\n");
            sb.append(stat.getType());
            sb.append(" { ");

            Map<String, Object> members = stat.getMembers();
            boolean skip = false;
            for (String key : members.keySet()) {
                // An audio stat is dropped entirely, so its round-trip time is never used; any
                // keys already appended before "kind" turns up are discarded by the next reset.
                if ("kind".equals(key) && "audio".equals(members.get(key))) {
                    skip = true;
                    break;
                }

                sb.append("\n\t");
                sb.append(key);
                sb.append(" = ");
                sb.append(members.get(key));
            }
            if (skip) {
                continue;
            }
            sb.append("\n}\n");
            Logger.rtcState(sb.toString());

            // Every non-ignored video stat is passed in, but only remote-outbound-rtp yields a
            // value above -1.
            long rtt = owner.parseRoundTripTime(stat);
            // Only a positive time is stored; if several stats qualify, the last one in map order
            // wins.
            if (rtt > 0) {
                XicStatsUtils.Instance.setTime(XicStatsUtils.StatsType.P2P_RTT, rtt);
            }
        }
    }

    @Override
    public void onFailure(OwtError e) {
        Logger.error("RtcStatsCallBack-Error: " + e.errorMessage);
        // A failed request clears RTT to -1, just as a missing value does.
        XicStatsUtils.Instance.setTime(XicStatsUtils.StatsType.P2P_RTT, -1);
    }
}
