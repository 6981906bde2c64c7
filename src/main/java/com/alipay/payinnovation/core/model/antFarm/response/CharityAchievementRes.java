package com.alipay.payinnovation.core.model.antFarm.response;

import com.alipay.payinnovation.core.model.antFarm.models.AntFarmAchievementModel;

import java.io.Serializable;
import java.util.List;

//蚂蚁庄园公益捐赠列表
public class CharityAchievementRes extends AntFarmBaseRes implements Serializable {
    //是否还有更多数据
    public boolean hasMore = true;
    //公益捐赠记录
    public List<AntFarmAchievementModel> achievementList;
}
