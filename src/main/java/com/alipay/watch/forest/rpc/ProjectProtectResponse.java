/*
 * Wraps the tree protection response. Its model adds nothing beyond BaseModel, so wrap mostly
 * makes the data JSON's success flag and any non-empty resultDesc replace the outer success and
 * memo. It also exposes resultCode and retriable through model. An empty data string, or a parse
 * failure that is logged, leaves model null and the copied outer fields unchanged.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.payinnovation.core.model.antforest.AntForestProtectRes;
import com.alipay.watch.log.WatchLogger;

import util.text.StringUtils;
import org.json.alipay.JSONObject;

/**
 * 做一层 data 转化
 * 保护树
 */
public class ProjectProtectResponse extends AntForestProtectRes {

    public ProjectProtectModel model;

    public ProjectProtectResponse(AntForestProtectRes inRes) {
        this.success = inRes.success;
        this.resultCode = inRes.resultCode;
        this.errorCode = inRes.errorCode;
        this.errorMessage = inRes.errorMessage;
        this.memo = inRes.memo;
        this.data = inRes.data;
    }

    /**
     * 对返回结果做一层包装，把json.data转化成成员变量
     *
     * @param inRes 入参
     * @return ProjectProtectResponse
     */
    public static ProjectProtectResponse wrap(AntForestProtectRes inRes) {
        ProjectProtectResponse response = new ProjectProtectResponse(inRes);
        try {
            if (!StringUtils.isEmpty(inRes.data)) {
                JSONObject data = new JSONObject(inRes.data);
                response.model = new ProjectProtectModel(data);
                // An outer success of true becomes false here when the data JSON reports failure.
                response.success = response.model.success;
                if (!StringUtils.isEmpty(response.model.resultDesc)) {
                    response.memo = response.model.resultDesc;
                }
            }
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("ProjectListResponse", "wrap", e);
        }
        return response;
    }

    public static class ProjectProtectModel extends BaseModel {
        public ProjectProtectModel(JSONObject data) {
            super(data);
        }

    }
}
