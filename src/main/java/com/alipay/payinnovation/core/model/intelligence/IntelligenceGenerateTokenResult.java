/*
 * Result carrying the token, its lifetime and a poll interval, both in seconds.
 */
package com.alipay.payinnovation.core.model.intelligence;

import java.io.Serializable;

public class IntelligenceGenerateTokenResult extends IntelligenceBaseRes implements Serializable {

    /**
     *  token
     */
    public String token;

    /**
     * 过期时间（秒）
     */
    public int validateTime = 0;

    /**
     * 查询QRCode 有效期间轮询的间隔（秒）
     */
    public int pollIntervalTime = 0;

    /**
     * Starts false, just as the two int fields start at 0, when it is not set.
     */
    public boolean needPoll = false;
}
