/*
 * Mutable result of one network connect: a result code and a time cost, both -1 until set, plus
 * detail text.
 */
package com.alipay.stream.ismipcore.manager;

public class NetworkConnect {
    public int result = -1;
    public int timeCost = -1;
    public String detail = "";

    @Override
    public String toString() {
        return "NetworkConnect{" +
                "result=" + result +
                ", timeCost=" + timeCost +
                ", detail=" + detail +
                '}';
    }
}
