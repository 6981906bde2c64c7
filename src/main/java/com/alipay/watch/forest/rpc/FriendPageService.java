/*
 * Queries forest friend pages over RPC through one lazily created shared instance and
 * post-processes each reply. Both query methods fill tid and userId from DeviceIdentity, call the
 * RPC facade, then pass the reply to a parser. The parser unpacks the JSON in the reply's data
 * field or marks the reply unsuccessful. Callers get back the same response object, changed in
 * place.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.device.DeviceIdentity;
import util.text.StringUtils;
import org.json.alipay.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FriendPageService {

    private static FriendPageService instance;

    /**
     * Built once in the constructor and used by both query methods.
     */
    private final ForestRpcService friendPageFacade;

    private FriendPageService() {
        friendPageFacade = new RpcServiceFactory().createService(ForestRpcService.class);
    }

    public static FriendPageService getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each building an instance.
        if (instance == null) {
            synchronized (FriendPageService.class) {
                if (instance == null) {
                    instance = new FriendPageService();
                }
            }
        }
        return instance;
    }

    public FriendPageResponse queryFriendPageSkippingUsers(Set<String> skipUserIds) {
        FriendPageReq req = new FriendPageReq();
        req.tid = DeviceIdentity.getTerminalId();
        req.userId = DeviceIdentity.getTerminalType();
        // Each skipped id becomes a key with the same fixed value, so ids {"a","b"} become a JSON
        // object with keys a and b. A null set sends "{}".
        Map<String, String> skipUsers = new HashMap<>();
        if (skipUserIds != null) {
            for (String skipUserId : skipUserIds) {
                skipUsers.put(skipUserId, "baohuzhao");
            }
        }
        req.extParams = new HashMap<>();
        req.extParams.put("skipUsers", new JSONObject(skipUsers).toString());
        FriendPageResponse res = friendPageFacade.searchFriendEnergy(req);
        parseFriendPageResponse(res);
        return res;
    }

    public FriendPageResponse queryFriendPage(String friendUserId) {
        FriendPageReq req = new FriendPageReq();
        req.tid = DeviceIdentity.getTerminalId();
        req.userId = DeviceIdentity.getTerminalType();
        req.friendUserId = friendUserId;
        FriendPageResponse res = friendPageFacade.queryFriendHomePage(req);
        parseFriendPageResponse(res);
        return res;
    }

    /**
     * res must not be null. Empty data leaves res unchanged. A failed inner result overwrites memo
     * only when its description is non-empty. Callers ignore the return value and rely on the
     * in-place changes.
     */
    private FriendPageResponse parseFriendPageResponse(FriendPageResponse res) {
        if (!StringUtils.isEmpty(res.data)) {
            try {
                LogAgent.getLogger().debug("ForestRpcFactory", "res.data: " + res.data);
                JSONObject jsonObject = new JSONObject(res.data);
                ForestUserResponse response = new ForestUserResponse(res.friendName, jsonObject);
                if (response.success) {
                    res.res = response;
                } else {
                    res.success = false;
                    if (!StringUtils.isEmpty(response.resultDesc)) {
                        res.memo = response.resultDesc;
                    }
                }
            } catch (Throwable throwable) {
                // unparsable data marks the response as unsuccessful
                res.success = false;
            }
        }
        return res;
    }

}
