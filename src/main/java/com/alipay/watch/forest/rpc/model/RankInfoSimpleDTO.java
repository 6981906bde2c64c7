/*
 * Holds a minimal ranking entry (user id, rank and energy total) and parses it from one JSON
 * object or from each element of a JSON array; RankInfoDTO extends it with more fields.
 */
package com.alipay.watch.forest.rpc.model;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankInfoSimpleDTO implements Serializable {
    private static final long serialVersionUID = -615136573803172692L;

    public String userId;
    public int rank;
    public long energySummation;

    /**
     * Returns null for a null object rather than an empty instance.
     */
    public static RankInfoSimpleDTO parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            RankInfoSimpleDTO rankInfoSimpleDTO = new RankInfoSimpleDTO();
            rankInfoSimpleDTO.userId = jsonObject.o("userId");
            rankInfoSimpleDTO.rank = jsonObject.a("rank", -1);
            rankInfoSimpleDTO.energySummation = jsonObject.n("energySummation");
            return rankInfoSimpleDTO;
        }
        return null;
    }

    /**
     * Returns an empty list for a null array; each element yields one entry in array order, and
     * null elements are not skipped.
     */
    public static List<RankInfoSimpleDTO> parseArray(JSONArray jsonArray) {
        List<RankInfoSimpleDTO> resultList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.a(); i++) {
                JSONObject rankItem = jsonArray.g(i);
                RankInfoSimpleDTO rankInfoDTO = new RankInfoSimpleDTO();
                rankInfoDTO.userId = rankItem.o("userId");
                rankInfoDTO.rank = rankItem.a("rank", -1);
                rankInfoDTO.energySummation = rankItem.n("energySummation");
                resultList.add(rankInfoDTO);
            }
        }
        return resultList;
    }
}
