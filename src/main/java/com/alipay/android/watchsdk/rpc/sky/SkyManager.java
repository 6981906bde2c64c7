/*
 * Keeps pay-result failure guide templates in memory, keyed by template code, and keeps them in
 * step with a remote module query. On construction it restores each known template from the
 * "remote_data_cache" SharedPreferences store, and callers then read templates through
 * getSkyPayFailGuideRes. queryPayResultConfig sends the wanted codes with their cached version
 * codes through queryFundOpModule, which runs the RPC as a background task. Returned templates are
 * written back to both the store and the map. When NetworkManager reports degradeUnifyPay, no map
 * is built and the sync is skipped, so lookups return null.
 */
package com.alipay.android.watchsdk.rpc.sky;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.wallet.NetworkManager;

import com.alibaba.fastjson.JSON;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayFailGuideRes;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayFailRes;
import com.alipay.payinnovation.biz.rpc.mobilegw.watch.MobilegwWatchService;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.FundOpModule;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.FundOpModuleRes;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.FundOpModulesReq;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkyManager {

    private final String TAG = "SkyManager";
    private static volatile SkyManager instance;
    /**
     * Maps each template code to its parsed guide data. It stays null when degradeUnifyPay was set
     * at construction, and getSkyPayFailGuideRes checks for that case.
     */
    private Map<String, SkyPayFailGuideRes> skyPayFailGuideResMap;

    /**
     * The template codes for pay-result pages. The constructor restores all eight from the cache,
     * and each code is also the key used both in the map and in the "remote_data_cache" store.
     */
    public static final String PAY_RESULT_CONSULT_UNION_CODE = "pay_result_consult_union_code";
    public static final String PAY_RESULT_CONSULT_TRANSFER_CODE = "pay_result_consult_transfer_code";
    public static final String PAY_RESULT_PAY_UNION_CODE = "pay_result_pay_union_code";
    public static final String PAY_RESULT_PAY_TRANSFER_CODE = "pay_result_pay_transfer_code";
    public static final String PAY_RESULT_SCAN_PAY_WITHDRAW = "pay_result_scan_pay_withdraw";
    public static final String PAY_RESULT_OWNER_PAY_ENCODE = "pay_result_owner_pay_encode";
    public static final String PAY_RESULT_SCAN_PAY_CREATE_AND_PAY = "pay_result_scan_pay_create_and_pay";
    public static final String PAY_RESULT_BAR_CODE_BESCANED = "pay_result_bar_code_bescaned";

    private MobilegwWatchService watchAppCenterFacade;

    /**
     * The RPC facade is built before the degrade check, so queryFundOpModule can still run in
     * degraded mode. Cached templates are loaded only when unified pay is not degraded.
     */
    public SkyManager() {
        watchAppCenterFacade = new RpcServiceFactory().createService(MobilegwWatchService.class);
        //初始化失败引导数据
        if (!NetworkManager.getInstance().degradeUnifyPay) {
            skyPayFailGuideResMap = new ArrayMap<>();
            String[] codes = {PAY_RESULT_CONSULT_UNION_CODE, PAY_RESULT_CONSULT_TRANSFER_CODE,
                    PAY_RESULT_PAY_UNION_CODE, PAY_RESULT_PAY_TRANSFER_CODE,
                    PAY_RESULT_SCAN_PAY_WITHDRAW, PAY_RESULT_OWNER_PAY_ENCODE,
                    PAY_RESULT_SCAN_PAY_CREATE_AND_PAY, PAY_RESULT_BAR_CODE_BESCANED};
            for (String item : codes) {
                initData(item);
            }
        }
    }

    /**
     * Lazily creates the single instance with double-checked locking. The volatile field makes
     * sure a thread that skips the lock sees a fully built object.
     */
    public static SkyManager getInstance() {
        if (instance == null) {
            synchronized (SkyManager.class) {
                if (instance == null) {
                    instance = new SkyManager();
                }
            }
        }
        return instance;
    }

    /**
     * 缓存数据初始化
     */
    private void initData(String code) {
        // Reads the JSON that queryPayResultConfig stored under this code. A missing or empty
        // entry leaves the code out of the map.
        String jsonCache = SharedPrefsUtils.getString("remote_data_cache", code, "");
        if (TextUtils.isEmpty(jsonCache)) {
            return;
        }
        try {
            JSONObject content = new JSONObject(jsonCache);
            // Only versionCode and payResultList are read from the cached content. payFailList
            // stays unset when the list string is empty.
            SkyPayFailGuideRes skyPayFailGuideRes = new SkyPayFailGuideRes();
            skyPayFailGuideRes.versionCode = content.optString("versionCode");
            String payResultListStr = content.optString("payResultList");
            if (!TextUtils.isEmpty(payResultListStr)) {
                skyPayFailGuideRes.payFailList = JSON.parseArray(payResultListStr, SkyPayFailRes.class);
            }
            skyPayFailGuideResMap.put(code, skyPayFailGuideRes);
        } catch (JSONException e) {
            // Malformed cached JSON only prints the stack trace, so construction goes on and this
            // code has no entry.
            e.printStackTrace();
        }
    }


    /**
     * 根据模板编码获取缓存数据
     */
    public SkyPayFailGuideRes getSkyPayFailGuideRes(String code) {
        // Returns null for an empty code, when the map was never built, or when the code has no
        // template.
        if (skyPayFailGuideResMap == null || TextUtils.isEmpty(code)) {
            return null;
        }
        return skyPayFailGuideResMap.get(code);
    }


    /**
     * 开放卡模板数据查询
     */
    public void queryFundOpModule(final FundOpModulesReq request, final SkyManagerDataCallBack callBack) {
        // Runs the RPC off the calling thread through TaskExecutor and hands the outcome to
        // callBack, which is not null-checked here.
        TaskExecutor.execute(new AbsTask<FundOpModuleRes>() {
            @Override
            protected FundOpModuleRes doBackground() {
                return watchAppCenterFacade.queryFundOpModule(request);
            }

            @Override
            protected void onSuccess(FundOpModuleRes result) {
                callBack.onSuccess(result);
            }

            @Override
            protected void onError(Throwable ex, boolean isCallbackError) {
                // Errors flagged isCallbackError are not forwarded. Any other failure reaches
                // callBack.onFailed with code "-1" and the exception message.
                if (!isCallbackError) {
                    callBack.onFailed("-1", ex.getMessage());
                }
            }

            @Override
            protected void onFinished() {
            }
        });
    }


    /**
     * 支付结果页配置缓存同步
     */
    public void queryPayResultConfig(final List<String> moduleCodes, final SkyManagerDataCallBack callBack) {
        // In degraded mode the method returns at once and never calls callBack.
        if (NetworkManager.getInstance().degradeUnifyPay) {
            return;
        }

        FundOpModulesReq request = new FundOpModulesReq();
        List<FundOpModule> fundOpModuleList = new ArrayList<>();
        // Builds one FundOpModule per requested code and attaches the cached versionCode when a
        // template exists. For example, an uncached code is sent with only its moduleCode, while a
        // code cached at version "3" is sent with "3".
        for (String moduleCode : moduleCodes) {
            FundOpModule fundOpModule = new FundOpModule();
            fundOpModule.moduleCode = moduleCode;
            SkyPayFailGuideRes skyPayFailGuideRes = getSkyPayFailGuideRes(moduleCode);
            if (skyPayFailGuideRes != null) {
                fundOpModule.versionCode = skyPayFailGuideRes.versionCode;
            }
            fundOpModuleList.add(fundOpModule);
        }
        request.fundOpModules = fundOpModuleList;
        queryFundOpModule(request, new SkyManagerDataCallBack() {
            @Override
            public void onSuccess(FundOpModuleRes result) {
                // There are three outcomes. Success with modules updates the templates and reports
                // the whole result. Success with empty modules reports null. A server failure
                // reports result.errorCode and result.memo.
                if (result.success) {
                    if (!TextUtils.isEmpty(result.modules)) {
                        try {
                            JSONArray module = new JSONArray(result.modules);
                            int len = module.length();
                            for (int i = 0; i < len; i++) {
                                JSONObject item = module.getJSONObject(i);

                                String tempCode = item.optString("templateCode");
                                // Items with no templateCode, or with a code that was not
                                // requested, are skipped.
                                if (!TextUtils.isEmpty(tempCode) && moduleCodes.contains(tempCode)) {
                                    JSONObject content = item.optJSONObject("content");
                                    // An existing entry is updated in place, so anyone already
                                    // holding that object sees the new data. A new entry is
                                    // created for a code seen for the first time.
                                    SkyPayFailGuideRes skyPayFailGuideRes = getSkyPayFailGuideRes(tempCode);

                                    if (skyPayFailGuideRes == null) {
                                        skyPayFailGuideRes = new SkyPayFailGuideRes();
                                    }
                                    //本地缓存卡模板数据
                                    SharedPrefsUtils.putString("remote_data_cache", tempCode, content.toString());
                                    // The raw content is saved first, under the same key initData
                                    // reads, so the next construction restores this template. The
                                    // versionCode is then taken from that same content.
                                    skyPayFailGuideRes.versionCode = content.optString("versionCode");
                                    String payResultListStr = content.optString("payResultList");
                                    // An empty payResultList leaves any earlier payFailList on a
                                    // reused entry instead of clearing it.
                                    if (!TextUtils.isEmpty(payResultListStr)) {
                                        skyPayFailGuideRes.payFailList = JSON.parseArray(payResultListStr, SkyPayFailRes.class);
                                    }
                                    skyPayFailGuideResMap.put(tempCode, skyPayFailGuideRes);
                                }
                            }
                            // onSuccess is reported only after every item in the array has been
                            // processed.
                            if (callBack != null) {
                                callBack.onSuccess(result);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callBack != null) {
                                // "-1" marks a local parse or call failure, as distinct from a server
                                // errorCode. Templates applied before the error stay updated.
                                callBack.onFailed("-1", "");
                            }
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFailed(result.errorCode, result.memo);
                    }
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                // Failures from queryFundOpModule pass straight through, including its "-1" code
                // for local errors.
                if (callBack != null) {
                    callBack.onFailed(errorCode, errorMsg);
                }
            }
        });
    }


    /**
     * Receives the outcome of queryFundOpModule or queryPayResultConfig. When queryPayResultConfig
     * gets no modules back from the server, onSuccess receives null.
     */
    public interface SkyManagerDataCallBack {
        void onSuccess(FundOpModuleRes fundOpModuleRes);

        void onFailed(String errorCode, String errorMsg);
    }
}
