/*
 * Serializable feedback RPC result; SubmitFeedbackTask checks resultStatus and logs memo.
 */
package com.alipay.watch.feedback;

import java.io.Serializable;

/**
 * 意见提交返回类
 *
 */
public class UserProposalRes implements Serializable {
    public int resultStatus;//int 返回状态，1000为成功

    public String description;

    public String memo;
}
