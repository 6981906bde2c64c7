/*
 * Ranking display contract. showRankWithSelf takes the first page together with the user's own
 * entry, and showRankList takes later pages; both also receive a user-info map and a has-more
 * flag.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;

import java.util.List;
import java.util.Map;

public interface RainRankView<T extends RainRankPresenter> extends MicroView<T> {

    void showRankWithSelf(Map<String, AntForestUserInfo> userMap, RankInfoSimpleDTO self, List<RankInfoSimpleDTO> rankInfos, boolean hasMore);
    void showRankList(Map<String, AntForestUserInfo> userMap, List<RankInfoSimpleDTO> rankInfos, boolean hasMore);

}
