/*
 * Rendering calls that the grant presenter and its tasks make on the screen: the full list, an
 * appended batch with user info, the empty state and a message.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.forest.rpc.model.EnergyRainGrantInfoDTO;

import java.util.List;
import java.util.Map;

public interface EnergyRainGrantView<T extends EnergyRainGrantPresenter> extends MicroView<T> {
    /**
     * EnergyRainGrantListTask passes the whole ranking as friendRanking and its first 20 entries
     * as optimizedFriendRanking.
     */
    void showGrantList(Map<String, AntForestUserInfo> map, List<EnergyRainGrantInfoDTO> friendRanking, List<EnergyRainGrantInfoDTO> optimizedFriendRanking);


    void appendGrantList(Map<String, AntForestUserInfo> userInfoMap, List<EnergyRainGrantInfoDTO> listData);


    void showEmptyGrantList();

    void showMessage(String message);
}
