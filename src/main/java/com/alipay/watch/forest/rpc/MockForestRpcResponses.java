/*
 * Supplies fixed JSON response strings for a handful of RPC operations, and null for every other
 * one, by overriding resolveTemplate of RpcResultHandler. Most operations map straight to one
 * literal string. The rpcProxy operation instead takes its first request argument, converts it to
 * JSON, and picks a literal by its action value through cannedResponse. Apart from that action,
 * the returned strings never depend on the request.
 */
package com.alipay.watch.forest.rpc;

import com.alibaba.fastjson.JSON;

import com.alipay.watch.f.rpc.RpcResultHandler;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

/**
 * 为部分 RPC 返回固定的本地响应，其余返回 null
 */
public class MockForestRpcResponses extends RpcResultHandler {

    /**
     * Returns the response text for the operation. It returns null when the operation is not
     * listed, when rpcProxy gets no arguments, or when the argument cannot be turned into a
     * JSONObject.
     */
    @Override
    protected String resolveTemplate(String operation, Object[] request) {
        switch (operation) {
            case "alipay.mobile.alideviceinfo.social.pollFriendApply":
                // The friend apply poll reports success true together with the NO_APPLICANTS code,
                // so an empty list is not treated as a failure. Its pollIntervalTime and
                // validateTime are both 0.
                return "{\"errorCode\":\"NO_APPLICANTS\",\"errorMessage\":\"申请人列表为空\",\"hasNext\":false,\"memo\":\"当前没有好友申请\",\"pollIntervalTime\":0,\"resultCode\":\"NO_APPLICANTS\",\"success\":true,\"valid\":false,\"validateTime\":0}";
            case "alipay.mobile.alideviceinfo.antforest.searchFriendEnergy":
            // Both friend energy operations fall through to one shared response. It has success
            // false and a memo saying a parent must enable the feature before friends' energy can
            // be collected.
            case "alipay.mobile.alideviceinfo.antforest.queryFriendHomePage":
                return "{\"memo\":\"可收好友的绿色能量\n先让家长开通后可使用\",\"success\":false}";
            case "alipay.mobile.payinnovation.charitydonate.account.query":
                // The charity account query reports success, with zero charityTimes, zero
                // unreadNotifyAmount, signFlag true and msgFlag false.
                return "{\"charityTimes\":0,\"msgFlag\":false,\"signFlag\":true,\"success\":true,\"unreadNotifyAmount\":0}";
            case "alipay.mobile.alideviceinfo.rpcProxy":
                // An empty request array skips to break and so to the final null.
                if (request.length > 0) {
                    try {
                        // request[0] is serialized with fastjson and reparsed into the
                        // org.json.alipay JSONObject, so its action key can be read whatever the
                        // argument's class. A failing parse is logged and yields null.
                        return cannedResponse(new JSONObject(JSON.toJSONString(request[0])).a("action", ""));
                    } catch (JSONException ex) {
                        WatchLogger.errorThrowable(ex);
                        return null;
                    }
                }
                break;
        }
        return null;
    }

    /**
     * Maps an rpcProxy action to a response whose data field holds another JSON document as an
     * escaped string. A reader must therefore parse the outer object and then parse the data
     * string. The outer success flag is true in each of the three responses.
     */
    private String cannedResponse(String action) {
        switch (action) {
            case "queryOpenStatus":
                // Decoded, data holds a userTagDTO whose tagMap sets STEP_AUTH to ENABLE;
                // ForestSportsTagResponse reads the userTagDTO key.
                return "{\"data\":\"{\\\"resultCode\\\":\\\"SUCCESS\\\",\\\"resultDesc\\\":\\\"成功\\\",\\\"success\\\":true,\\\"userTagDTO\\\":{\\\"tagGmtCreateMap\\\":{\\\"STEP_AUTH\\\":1685014362713},\\\"tagGmtModifiedMap\\\":{\\\"STEP_AUTH\\\":1685014362713},\\\"tagMap\\\":{\\\"STEP_AUTH\\\":\\\"ENABLE\\\"}}}\",\"success\":true}";
            case "queryUserEnergyInfo"://查询用户能量信息
                // Decoded, data has openStatus true and six AVAILABLE bubbles, each with
                // fullEnergy 5 and remainEnergy 5. It also has a zeroed userBaseInfo, a zeroed day
                // summary, and properties with no hideBubbleNo key. The bubbles, userBaseInfo and
                // properties keys match what ForestUserResponse reads, while userUsingProps is
                // absent.
                return "{\"data\":\"{\\\"bubbles\\\":[{\\\"business\\\":{\\\"id\\\":9},\\\"canBeRobbedTwice\\\":false,\\\"canHelpCollect\\\":false,\\\"collectStatus\\\":\\\"AVAILABLE\\\",\\\"fullEnergy\\\":5,\\\"id\\\":5403707338,\\\"produceTime\\\":1685142455000,\\\"remainEnergy\\\":5,\\\"userId\\\":\\\"\\\"},{\\\"business\\\":{\\\"id\\\":9},\\\"canBeRobbedTwice\\\":false,\\\"canHelpCollect\\\":false,\\\"collectStatus\\\":\\\"AVAILABLE\\\",\\\"fullEnergy\\\":5,\\\"id\\\":5403707339,\\\"produceTime\\\":1685142455000,\\\"remainEnergy\\\":5,\\\"userId\\\":\\\"\\\"},{\\\"business\\\":{\\\"id\\\":9},\\\"canBeRobbedTwice\\\":false,\\\"canHelpCollect\\\":false,\\\"collectStatus\\\":\\\"AVAILABLE\\\",\\\"fullEnergy\\\":5,\\\"id\\\":5403707340,\\\"produceTime\\\":1685142455000,\\\"remainEnergy\\\":5,\\\"userId\\\":\\\"\\\"},{\\\"business\\\":{\\\"id\\\":9},\\\"canBeRobbedTwice\\\":false,\\\"canHelpCollect\\\":false,\\\"collectStatus\\\":\\\"AVAILABLE\\\",\\\"fullEnergy\\\":5,\\\"id\\\":5403707341,\\\"produceTime\\\":1685142455000,\\\"remainEnergy\\\":5,\\\"userId\\\":\\\"\\\"},{\\\"business\\\":{\\\"id\\\":9},\\\"canBeRobbedTwice\\\":false,\\\"canHelpCollect\\\":false,\\\"collectStatus\\\":\\\"AVAILABLE\\\",\\\"fullEnergy\\\":5,\\\"id\\\":5403707342,\\\"produceTime\\\":1685142455000,\\\"remainEnergy\\\":5,\\\"userId\\\":\\\"\\\"},{\\\"business\\\":{\\\"id\\\":9},\\\"canBeRobbedTwice\\\":false,\\\"canHelpCollect\\\":false,\\\"collectStatus\\\":\\\"AVAILABLE\\\",\\\"fullEnergy\\\":5,\\\"id\\\":5403707343,\\\"produceTime\\\":1685142455000,\\\"remainEnergy\\\":5,\\\"userId\\\":\\\"\\\"}],\\\"openStatus\\\":true,\\\"properties\\\":{\\\"closePatrol\\\":\\\"N\\\",\\\"noReborn\\\":\\\"N\\\",\\\"oceanBubble\\\":\\\"Y\\\",\\\"antfarmEntry\\\":\\\"Y\\\"},\\\"resultCode\\\":\\\"SUCCESS\\\",\\\"resultDesc\\\":\\\"成功\\\",\\\"retriable\\\":false,\\\"success\\\":true,\\\"userBaseInfo\\\":{\\\"currentEnergy\\\":0,\\\"reserveCount\\\":0,\\\"totalEnergy\\\":0,\\\"treeCount\\\":0,\\\"userId\\\":\\\"\\\"},\\\"userEnergyDaySummary\\\":{\\\"collectAnimalEnergy\\\":0,\\\"collectTotal\\\":0,\\\"energyRainTotal\\\":0,\\\"obtainTotal\\\":0,\\\"praisedTotal\\\":0,\\\"robTotal\\\":0,\\\"robbedDistinctObjectUserIdList\\\":[],\\\"robbedTotal\\\":0,\\\"shortDt\\\":\\\"20230529\\\",\\\"userId\\\":\\\"\\\"}}\",\"success\":true}";
            case "collectEnergy":
                // Decoded, data lists six bubbles, each with collectedEnergy 30 and remainEnergy
                // 0, plus an empty failedBubbleIds and totalCollectEnergy 30. Its userBaseInfo has
                // currentEnergy and totalEnergy both 30. The same text comes back whatever bubble
                // ids the request names.
                return "{\"data\":\"{\\\"bubbles\\\":[{\\\"bubbleBizNo\\\":\\\"\\\",\\\"business\\\":{\\\"bizType\\\":\\\"xingzou\\\",\\\"id\\\":0},\\\"canBeRobbedAgain\\\":false,\\\"canBeRobbedTwice\\\":false,\\\"canHelpCollect\\\":false,\\\"collected\\\":false,\\\"collectedEnergy\\\":30,\\\"collectorUserId\\\":\\\"\\\",\\\"fullEnergy\\\":30,\\\"id\\\":5403707338,\\\"insufficient\\\":false,\\\"noShow\\\":false,\\\"produceTime\\\":1685747255000,\\\"remainEnergy\\\":0,\\\"robbedToday\\\":false,\\\"robbedTwice\\\":false,\\\"unavailable\\\":false,\\\"userId\\\":\\\"\\\",\\\"waiting\\\":false,\\\"wastedEnergy\\\":0},{\\\"bubbleBizNo\\\":\\\"\\\",\\\"business\\\":{\\\"bizType\\\":\\\"xingzou\\\",\\\"id\\\":0},\\\"canBeRobbedAgain\\\":false,\\\"canBeRobbedTwice\\\":false,\\\"canHelpCollect\\\":false,\\\"collected\\\":false,\\\"collectedEnergy\\\":30,\\\"collectorUserId\\\":\\\"\\\",\\\"fullEnergy\\\":30,\\\"id\\\":5403707339,\\\"insufficient\\\":false,\\\"noShow\\\":false,\\\"produceTime\\\":1685747255000,\\\"remainEnergy\\\":0,\\\"robbedToday\\\":false,\\\"robbedTwice\\\":false,\\\"unavailable\\\":false,\\\"userId\\\":\\\"\\\",\\\"waiting\\\":false,\\\"wastedEnergy\\\":0},{\\\"bubbleBizNo\\\":\\\"\\\",\\\"business\\\":{\\\"bizType\\\":\\\"xingzou\\\",\\\"id\\\":0},\\\"canBeRobbedAgain\\\":false,\\\"canBeRobbedTwice\\\":false,\\\"canHelpCollect\\\":false,\\\"collected\\\":false,\\\"collectedEnergy\\\":30,\\\"collectorUserId\\\":\\\"\\\",\\\"fullEnergy\\\":30,\\\"id\\\":5403707340,\\\"insufficient\\\":false,\\\"noShow\\\":false,\\\"produceTime\\\":1685747255000,\\\"remainEnergy\\\":0,\\\"robbedToday\\\":false,\\\"robbedTwice\\\":false,\\\"unavailable\\\":false,\\\"userId\\\":\\\"\\\",\\\"waiting\\\":false,\\\"wastedEnergy\\\":0},{\\\"bubbleBizNo\\\":\\\"\\\",\\\"business\\\":{\\\"bizType\\\":\\\"xingzou\\\",\\\"id\\\":0},\\\"canBeRobbedAgain\\\":false,\\\"canBeRobbedTwice\\\":false,\\\"canHelpCollect\\\":false,\\\"collected\\\":false,\\\"collectedEnergy\\\":30,\\\"collectorUserId\\\":\\\"\\\",\\\"fullEnergy\\\":30,\\\"id\\\":5403707341,\\\"insufficient\\\":false,\\\"noShow\\\":false,\\\"produceTime\\\":1685747255000,\\\"remainEnergy\\\":0,\\\"robbedToday\\\":false,\\\"robbedTwice\\\":false,\\\"unavailable\\\":false,\\\"userId\\\":\\\"\\\",\\\"waiting\\\":false,\\\"wastedEnergy\\\":0},{\\\"bubbleBizNo\\\":\\\"\\\",\\\"business\\\":{\\\"bizType\\\":\\\"xingzou\\\",\\\"id\\\":0},\\\"canBeRobbedAgain\\\":false,\\\"canBeRobbedTwice\\\":false,\\\"canHelpCollect\\\":false,\\\"collected\\\":false,\\\"collectedEnergy\\\":30,\\\"collectorUserId\\\":\\\"\\\",\\\"fullEnergy\\\":30,\\\"id\\\":5403707342,\\\"insufficient\\\":false,\\\"noShow\\\":false,\\\"produceTime\\\":1685747255000,\\\"remainEnergy\\\":0,\\\"robbedToday\\\":false,\\\"robbedTwice\\\":false,\\\"unavailable\\\":false,\\\"userId\\\":\\\"\\\",\\\"waiting\\\":false,\\\"wastedEnergy\\\":0},{\\\"bubbleBizNo\\\":\\\"\\\",\\\"business\\\":{\\\"bizType\\\":\\\"xingzou\\\",\\\"id\\\":0},\\\"canBeRobbedAgain\\\":false,\\\"canBeRobbedTwice\\\":false,\\\"canHelpCollect\\\":false,\\\"collected\\\":false,\\\"collectedEnergy\\\":30,\\\"collectorUserId\\\":\\\"\\\",\\\"fullEnergy\\\":30,\\\"id\\\":5403707343,\\\"insufficient\\\":false,\\\"noShow\\\":false,\\\"produceTime\\\":1685747255000,\\\"remainEnergy\\\":0,\\\"robbedToday\\\":false,\\\"robbedTwice\\\":false,\\\"unavailable\\\":false,\\\"userId\\\":\\\"\\\",\\\"waiting\\\":false,\\\"wastedEnergy\\\":0}],\\\"failedBubbleIds\\\":[],\\\"resultCode\\\":\\\"SUCCESS\\\",\\\"resultDesc\\\":\\\"成功\\\",\\\"retriable\\\":false,\\\"skipEnergyBatchCollect\\\":false,\\\"success\\\":true,\\\"totalCollectEnergy\\\":30,\\\"userBaseInfo\\\":{\\\"currentEnergy\\\":30,\\\"reserveCount\\\":0,\\\"totalEnergy\\\":30,\\\"treeCount\\\":0,\\\"userId\\\":\\\"\\\"}}\",\"success\":true}";
        }
        // Any other action returns null, which resolveTemplate passes back unchanged.
        return null;
    }

}
