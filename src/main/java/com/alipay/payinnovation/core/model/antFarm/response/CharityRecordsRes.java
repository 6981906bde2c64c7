package com.alipay.payinnovation.core.model.antFarm.response;

import com.alipay.payinnovation.core.model.antFarm.models.CharityRecordModel;

import java.io.Serializable;
import java.util.List;

//蚂蚁庄园公益捐赠记录查询
public class CharityRecordsRes extends AntFarmBaseRes implements Serializable {
    //公益捐赠记录列表
    public List<CharityRecordModel> charityRecords;
}
