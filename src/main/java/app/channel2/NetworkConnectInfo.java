/*
 * Holds the outcome of a connect attempt. result and timeCost start at -1 until assigned;
 * SuccessNotifyTask fills in 0, "success" and the measured cost.
 */
package app.channel2;

/**
 * 网络链接信息
 */
public class NetworkConnectInfo {
    public int result = -1;
    public String detail;
    public int timeCost = -1;

    @Override
    public String toString() {
        return "NetworkConnectInfo{" +
                "result=" + result +
                ", timeCost=" + timeCost +
                ", detail='" + detail + '\'' +
                '}';
    }
}
