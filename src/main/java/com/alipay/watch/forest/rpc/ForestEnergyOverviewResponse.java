/*
 * Turns an energy overview RPC payload into typed fields. The constructor first hands the payload
 * to BaseModel, then fills each field from one payload key, passing that key's entry to the parse
 * method of the matching model type. No field is set outside the constructor.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.watch.forest.rpc.model.EnergyBubbleDTO;
import com.alipay.watch.forest.rpc.model.EnergyRainChanceInfo;
import com.alipay.watch.forest.rpc.model.IndexEnergyRainDailyModel;
import com.alipay.watch.forest.rpc.model.NewFriendAwardInfo;
import com.alipay.watch.forest.rpc.model.UserBaseInfoDTO;
import com.alipay.watch.forest.rpc.model.UserEnergyDaySummaryDTO;

import org.json.alipay.JSONObject;

import java.util.List;

public class ForestEnergyOverviewResponse extends BaseModel {

    public boolean openStatus;

    public List<EnergyBubbleDTO> bubbles;

    public UserBaseInfoDTO userBaseInfo;

    public UserEnergyDaySummaryDTO userEnergyDaySummary;

    public IndexEnergyRainDailyModel energyRainDailyIndex;

    public NewFriendAwardInfo makingFriendDailyModel;

    public EnergyRainChanceInfo questionDailyModel;

    public ForestEnergyOverviewResponse(JSONObject payload) {
        super(payload);
        this.openStatus = payload.j("openStatus");
        // 能量泡泡
        this.bubbles = EnergyBubbleDTO.parse(payload.l("bubbles"));
        this.userBaseInfo = UserBaseInfoDTO.parse(payload.m("userBaseInfo"));
        this.userEnergyDaySummary = UserEnergyDaySummaryDTO.parse(payload.m("userEnergyDaySummary"));
        // Payload keys differ from field names here: indexEnergyRainDailyModel feeds
        // energyRainDailyIndex, and the two lines below read the index-prefixed friend and
        // question keys.
        this.energyRainDailyIndex = IndexEnergyRainDailyModel.parse(payload.m("indexEnergyRainDailyModel"));
        this.makingFriendDailyModel = NewFriendAwardInfo.parse(payload.m("indexMakingFriendDailyModel"));
        // The question entry is parsed as EnergyRainChanceInfo, not as a question-specific type.
        this.questionDailyModel = EnergyRainChanceInfo.parse(payload.m("indexQuestionDailyModel"));
    }


}
