/*
 * Turns the data JSON of an energy-collect reply into typed fields on top of the shared BaseModel
 * result fields. Bubbles, failed ids, user info and the collect totals are filled one after
 * another from the JSONObject given to the constructor. The bubble list and user info are built by
 * their DTO parse helpers.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.watch.forest.rpc.model.CollectedBubbleDTO;
import com.alipay.watch.forest.rpc.model.UserBaseInfoDTO;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.List;

//json.data 转化成包装类
public class CollectBubblesModel extends BaseModel {

    // 用户基本信息
    public UserBaseInfoDTO userBaseInfo;
    // 收取的气泡信息
    public List<CollectedBubbleDTO> bubbles;
    // 收能量失败的气泡id
    public List<String> failedBubbleIds;
    //总共收能量
    public int totalCollectEnergy;
    //是否跳过能量批量收取
    public boolean skipEnergyBatchCollect;

    public CollectBubblesModel(JSONObject data) {
        super(data);
        bubbles = CollectedBubbleDTO.parseCollectedBubbles(data.l("bubbles"));
        JSONArray failedBubbleIds1 = data.l("failedBubbleIds");
        // failedBubbleIds stays null, not empty, when the reply carries no such array, so readers
        // must check for null.
        if (failedBubbleIds1 != null) {
            failedBubbleIds = new ArrayList<>();
            for (int i = 0; i < failedBubbleIds1.a(); i++) {
                failedBubbleIds.add(failedBubbleIds1.h(i));
            }
        }
        userBaseInfo = UserBaseInfoDTO.parse(data.m("userBaseInfo"));
        totalCollectEnergy = data.k("totalCollectEnergy");
        skipEnergyBatchCollect = data.j("skipEnergyBatchCollect");
    }
}
