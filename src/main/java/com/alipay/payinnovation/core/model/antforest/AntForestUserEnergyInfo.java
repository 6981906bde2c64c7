/*
 * User energy snapshot with current energy as int, lifetime total as long, and tree, reserve and
 * activity counts, all numbers starting at 0.
 */
package com.alipay.payinnovation.core.model.antforest;

import java.io.Serializable;

public class AntForestUserEnergyInfo implements Serializable {
    //用户Id
    public String userId;

    //用户当前能量
    public int currentEnergy = 0;

    //总能量-累计收获能量
    public long totalEnergy = 0l;

    //保护树数目
    public int treeCount = 0;

    //保留数目
    public int reserveCount = 0;

    //活动数目
    public int activityCount = 0;
}
