/*
 * Public, unchecked fields that are filled directly, with image links in imgUrlList and extra
 * key-value pairs in feedExtend. Under Java serialization, a List or Map put in here must itself
 * be serializable, or writing the object throws.
 */
package com.alipay.watch.feedback;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Request of alipay.client.saveUserProposalInfo: the fields FeedbackHelper.buildRequest fills.
 */
public class UserProposalReq implements Serializable {
    public String osName;
    public String bizId;
    public String voiceChannel;
    public String osVersion;
    public String userAgent;
    public String clientDeviceInfo;
    public String productID;
    public String productVersion;
    public String appVersion;
    public String userId;
    public String userName;
    public String logonId;
    public String mobileNo;
    public String location;
    public String proposalMsg;
    public String proposalType;
    public String onlineMode;
    public List<String> imgUrlList;
    public Map<String, String> feedExtend;
}
