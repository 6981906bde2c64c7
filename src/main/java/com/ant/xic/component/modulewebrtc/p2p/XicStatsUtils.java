/*
 * Keeps one process-wide table of connection-setup timings keyed by each StatsType label, and
 * renders it as a multi-line report. start stores the current time under a label, and stop
 * replaces that value with the elapsed milliseconds. setTime writes a value directly, and a
 * P2P_RTT write also pushes the rendered report into the held XicInfo. init seeds every label with
 * -1 and re-arms the one-time P2P_READY log. clear empties the table, after which toString returns
 * an empty string.
 */
package com.ant.xic.component.modulewebrtc.p2p;

import com.ant.xic.component.modulewebrtc.ModuleWebrtcAppLike;
import com.ant.xic.component.modulewebrtc.command.ProtocolAdapter;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.librouter.modulewebrtc.bean.XicInfo;

import java.util.HashMap;
import java.util.Map;

public enum XicStatsUtils {
    Instance;

    public static final String STAT_START = "start";
    public static final String STAT_RESUME = "resume";
    public static final String STAT_PAUSE = "pause";
    public static final String STAT_STOP = "stop";

    private Long applyConsoleTime = -1L;
    private Long getPeerIdTime = -1L;
    private boolean isFirstP2PReady = true;
    /**
     * Upper bound in milliseconds (300000) applied to the P2P ready time before it is logged.
     */
    public static final int P2P_READY_TIME_OUT = 5 * 60 * 1000;
    private boolean rtcConnected = false;

    public static final int UPDATE_RTC_STAT_TIME = 3 * 1000;

    /**
     * Keyed by label string; a value is -1 when unset, an epoch timestamp after start, or a
     * duration after stop.
     */
    private final Map<String, Long> mapProcTime = new HashMap<>();

    /**
     * Each label is both the map key and the printed line prefix; declaration order is the report
     * order.
     */
    public enum StatsType {
        P2P_RTT("-P2P RTT"),
        START_UP("-Total Start"),
        APPLY_CONSOLE("-Apply Console"),
        GET_PEER_ID("-Get PeerId"),
        P2P_READY("-P2P Ready"),
        OPERATOR("Operator  "),
        PV_TYPE("-PV Type"),
        VERSION_NAME("-Version Name"),
        TRACE_ID("-Trace Id");


        private final String type;

        StatsType(String type) {
            this.type = type;
        }

        public String type() {
            return this.type;
        }
    }

    private XicInfo xicInfo;

    public void clear() {
        mapProcTime.clear();
    }

    public XicInfo getXicInfo() {
        return xicInfo;
    }

    public void init() {
        isFirstP2PReady = true;
        for (StatsType statsType : StatsType.values()) {
            mapProcTime.put(statsType.type(), -1L);
        }
    }

    public boolean isRtcConnected() {
        return rtcConnected;
    }

    public void setRtcConnected(boolean rtcConnected) {
        this.rtcConnected = rtcConnected;
    }

    /**
     * 直接设置统计时间
     *
     * @param type .
     * @param time .
     */
    public void setTime(StatsType type, long time) {
        mapProcTime.put(type.type(), time);
        // Only RTT updates refresh the XicInfo text, so other setTime calls show up there at the
        // next RTT write.
        if (xicInfo != null && type == StatsType.P2P_RTT) {
            xicInfo.setRttInfo(toString());
        }
    }

    public void setXicInfo(XicInfo xicInfo) {
        this.xicInfo = xicInfo;
    }

    public void start(StatsType type) {
        mapProcTime.put(type.type(), System.currentTimeMillis());
    }

    public void stop(StatsType type) {
        // If init ran but start did not, the stored -1 gives now plus one, a value far above one
        // hour that toString shows as still calculating.
        if (mapProcTime.containsKey(type.type())) {
            mapProcTime.put(type.type(), System.currentTimeMillis() - mapProcTime.get(type.type()));
        }
        switch (type) {
            case APPLY_CONSOLE:
                // The duration is kept in a field so the later P2P_READY log can report it.
                applyConsoleTime = mapProcTime.size() > 0 ? mapProcTime.get(type.type()) : Long.valueOf(-1L);
                break;
            case GET_PEER_ID:
                getPeerIdTime = mapProcTime.size() > 0 ? mapProcTime.get(type.type()) : Long.valueOf(-1L);
                break;
            case P2P_READY:
                // Only the first P2P_READY stop after init sends the log; later stops only update
                // the map.
                if (isFirstP2PReady) {
                    Long startTime = mapProcTime.size() > 0 ? mapProcTime.get(type.type()) : Long.valueOf(-1L);
                    //做一层保护，p2p连接时间最大为5分钟
                    startTime = (startTime <= P2P_READY_TIME_OUT) ? startTime : P2P_READY_TIME_OUT;
                    // A ready time of 400000 ms is capped to 300000 before logging, and the log is
                    // sent only when the log service is set.
                    if (ModuleWebrtcAppLike.sSlsService != null) {
                        String appName = ModuleWebrtcAppLike.sUserConfigService.getHttpConsoleServerConfig().getAppName();
                        String appVer = ModuleWebrtcAppLike.sUserConfigService.getHttpConsoleServerConfig().getAppVer();
                        Logger.debug(" AppName " + appName + " APPLY " + applyConsoleTime + " GET_PEERID " + getPeerIdTime + " P2P_READY " + startTime + " APP_VER " + appVer);
                        ModuleWebrtcAppLike.sSlsService.sendTTFSLog("TTFS ApplyTime: AppName " + appName + " APPLY " + applyConsoleTime + " GET_PEERID " + getPeerIdTime + " P2P_READY " + startTime + " APP_VER " + appVer);
                    }
                    // Cleared even when no log was sent, so a later stop will not send it either.
                    isFirstP2PReady = false;
                }
                break;
            default:
                break;
        }
    }

    public String toString() {
        // After clear the report is empty rather than a list of still-calculating lines.
        if (mapProcTime.isEmpty()) {
            return "";
        }
        boolean firstLine = true;
        Long time = -1L;
        StringBuilder stringBuilder = new StringBuilder();
        for (StatsType statsType : StatsType.values()) {
            if (!firstLine) {
                stringBuilder.append("\n");
            }
            stringBuilder.append(statsType.type());
            stringBuilder.append(": ");

            // 特殊处理
            if (statsType == StatsType.PV_TYPE) {
                stringBuilder.append(ProtocolAdapter.getProtocolVersion());
            } else if (statsType == StatsType.VERSION_NAME) {
                stringBuilder.append("1.4.006");
            } else if (statsType == StatsType.TRACE_ID) {
                // Used as the printed value when the log service is not set.
                String traceId = "#*#";
                if (ModuleWebrtcAppLike.sSlsService != null) {
                    traceId = ModuleWebrtcAppLike.sUserConfigService.getHttpConsoleServerConfig().getTraceId();
                }
                stringBuilder.append(traceId);
            } else if (statsType == StatsType.OPERATOR) {
                String operator = "#*#";
                if (ModuleWebrtcAppLike.sSlsService != null) {
                    operator = ModuleWebrtcAppLike.sUserConfigService.getHttpConsoleServerConfig().getOperator();
                }
                stringBuilder.append(operator);
            } else {
                time = mapProcTime.size() > 0 ? mapProcTime.get(statsType.type()) : Long.valueOf(-1L);
                // A stored 45 prints "45 ms"; null, -1, or any magnitude over 3600000 prints the
                // calculating-time text instead.
                if (time == null || time == -1L || Math.abs(time) > 60 * 60 * 1000) {
                    stringBuilder.append("正在计算时间");
                } else {
                    stringBuilder.append(time);
                    stringBuilder.append(" ms");
                }
            }
            firstLine = false;
        }
        return stringBuilder.toString();
    }
}
