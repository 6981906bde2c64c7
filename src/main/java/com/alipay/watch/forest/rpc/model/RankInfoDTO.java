/*
 * Extends the simple rank entry (user id, rank, energy total) with more details: whether the user
 * is a forest user, tree count, whether and when energy can be collected, how many bubbles are
 * collectable, and the help and protect flags. parse reads one JSON object and parseRankArray
 * reads each element of an array with the same ten keys, so the two must change together.
 */
package com.alipay.watch.forest.rpc.model;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RankInfoDTO extends RankInfoSimpleDTO {
    private static final long serialVersionUID = -2135134232450847528L;

    public boolean isForestUser;
    public int treeAmount;
    public boolean canCollectEnergy;
    /**
     * Starts at -1, but both parsers overwrite it with the canCollectLaterTime value, so -1
     * remains only on instances built without them.
     */
    public long canCollectLaterTime = -1;
    public int collectableBubbleCount;
    public boolean canHelpCollect;
    public boolean canProtectBubble;

    /**
     * Sets the inherited userId, rank and energySummation itself instead of calling
     * RankInfoSimpleDTO.parse, passing -1 with the rank key as the base class does. Returns null
     * for a null object.
     */
    public static RankInfoDTO parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            RankInfoDTO rankInfoDTO = new RankInfoDTO();
            rankInfoDTO.userId = jsonObject.o("userId");
            rankInfoDTO.rank = jsonObject.a("rank", -1);
            rankInfoDTO.energySummation = jsonObject.n("energySummation");
            rankInfoDTO.isForestUser = jsonObject.j("isForestUser");
            rankInfoDTO.treeAmount = jsonObject.k("treeAmount");
            rankInfoDTO.canCollectEnergy = jsonObject.j("canCollectEnergy");
            rankInfoDTO.canCollectLaterTime = jsonObject.n("canCollectLaterTime");
            rankInfoDTO.collectableBubbleCount = jsonObject.k("collectableBubbleCount");
            rankInfoDTO.canHelpCollect = jsonObject.j("canHelpCollect");
            rankInfoDTO.canProtectBubble = jsonObject.j("canProtectBubble");
            return rankInfoDTO;
        }
        return null;
    }

    /**
     * A null array gives an empty list. Unlike the bubble parsers, null elements are not skipped,
     * so each element is expected to be an object.
     */
    public static List<RankInfoDTO> parseRankArray(JSONArray jsonArray) {
        List<RankInfoDTO> resultList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.a(); i++) {
                JSONObject rankItem = jsonArray.g(i);
                RankInfoDTO rankInfoDTO = new RankInfoDTO();
                rankInfoDTO.userId = rankItem.o("userId");
                rankInfoDTO.rank = rankItem.a("rank", -1);
                rankInfoDTO.energySummation = rankItem.n("energySummation");
                rankInfoDTO.isForestUser = rankItem.j("isForestUser");
                rankInfoDTO.treeAmount = rankItem.k("treeAmount");
                rankInfoDTO.canCollectEnergy = rankItem.j("canCollectEnergy");
                rankInfoDTO.canCollectLaterTime = rankItem.n("canCollectLaterTime");
                rankInfoDTO.collectableBubbleCount = rankItem.k("collectableBubbleCount");
                rankInfoDTO.canHelpCollect = rankItem.j("canHelpCollect");
                rankInfoDTO.canProtectBubble = rankItem.j("canProtectBubble");
                resultList.add(rankInfoDTO);
            }
        }
        return resultList;
    }
}
