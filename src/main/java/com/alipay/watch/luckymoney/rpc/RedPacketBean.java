/*
 * Data of one red packet as carried in the list and open responses: record number, prize and
 * amount, open status, title and bless texts, send time, and image and audio links.
 */
package com.alipay.watch.luckymoney.rpc;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

/**
 * Description: Red packet bean.
 * Detail: red packet bean with status and data.
 *
 */
public class RedPacketBean extends BaseToString {

    @SuppressWarnings("unused")
    public String recordNo;

    public boolean isSendPrize; // 是否有奖品
    @SuppressWarnings("unused")
    public String prizeAmount; // 奖品金额价格

    public String openStatus;
    @SuppressWarnings("unused")
    public String amount;

    public String titleContext; // 红包标题文案

    /**
     * Preset watch title and share text stay in place unless the received data overwrites them.
     */
    public String titleContextForWatch = "来自家人的新春祝福";

    // 分享的文案
    @SuppressWarnings("unused")
    public String shareContext = "祝你新春快乐";

    public String blessWord;
    /**
     * Send time and amounts are strings, so formatting and parsing are left to the reader.
     */
    public String sendTime;
    // 子账号userId
    @SuppressWarnings("unused")
    public String childUserId;

    // 答谢语音地址
    @SuppressWarnings("unused")
    public String audioUrl;
    public String mobileImageUrl;
    @SuppressWarnings("unused")
    public String packImageUrl;
    // 语音答谢的时长
    @SuppressWarnings("unused")
    public int audioTime;
    // 是否分享了ai的图片
    @SuppressWarnings("unused")
    public boolean isShareAiPic = false;
    //手表端开红包页显示的AI图片
    @SuppressWarnings("unused")
    public String watchImageUrl;
    //手表端拆完红包图片
    @SuppressWarnings("unused")
    public String watchPackImageUrl;
    //是否显示AI生成图片
    @SuppressWarnings("unused")
    public boolean isShowAIGCImage;

}
