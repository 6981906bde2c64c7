/*
 * Result of a question query, extending IntelligenceBaseRes. It carries the remaining and daily
 * answer counts, two sharing flags, the friend's id, avatar and name, and the question itself. The
 * ints start at 0 and the flags start at false. So an unset result reports no chances left and no
 * sharing, and the friend and question fields stay null.
 */
package com.alipay.payinnovation.core.model.intelligence;

import java.io.Serializable;

public class IntelligenceQueryQuestionResult extends IntelligenceBaseRes implements Serializable {

    /**
     * 剩余总次数
     */
    public int remainMaxChance = 0;

    /**
     * 每天答题总次数
     */
    public int totalChance = 0;

    /**
     * 是否能看到题目（后台不给，前台都可以看到的话，此字段可以不用返回, 只有 remainMaxChance > 0） && (canShareToday = false)，才有看到题目的必要）
     */
    public boolean canShareToday = false;

    /**
     * 是否能分享当日题目（只有 remainMaxChance > 0 的时候，才有必要下发）
     */
    public boolean canBeSharedToday = false;

    /**
     * 好友userId
     */
    public String friendUserId;

    /**
     * 好友头像
     */
    public String friendAvatar;

    /**
     * 好友昵称
     */
    public String friendName;


    /**
     * 问题信息
     */
    public IntelligenceQuestionInfo questionModel;


}
