/*
 * Wraps the tree project detail response, turning its data JSON into a ProjectDetailModel. The
 * constructor copies the outer fields but no user map, since this response type carries none. wrap
 * parses data and lets the model's success flag and any non-empty resultDesc replace the outer
 * success and memo. An empty data string leaves model null, and so does a parse failure, which is
 * logged; callers must check for null.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectDetailRes;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.forest.rpc.model.ProjectDetailDTO;

import util.text.StringUtils;
import org.json.alipay.JSONObject;

/**
 * 做一层 data 转化
 * 种树详情
 */
public class ProjectDetailResponse extends AntForestProjectDetailRes {

    public ProjectDetailModel model;

    public ProjectDetailResponse(AntForestProjectDetailRes inRes) {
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
     * @return ProjectDetailResponse
     */
    public static ProjectDetailResponse wrap(AntForestProjectDetailRes inRes) {
        ProjectDetailResponse response = new ProjectDetailResponse(inRes);
        try {
            if (!StringUtils.isEmpty(inRes.data)) {
                JSONObject data = new JSONObject(inRes.data);
                response.model = new ProjectDetailModel(data);
                // success from the data JSON overrides the outer flag, so a call that succeeded at
                // the transport level can still report false here.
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

    public static class ProjectDetailModel extends BaseModel {

        public ProjectDetailDTO projectDetailDTO;

        public long currentEnergy;

        /**
         * BaseModel reads the shared fields, then the detail object is parsed by ProjectDetailDTO
         * and currentEnergy is read into a long.
         */
        public ProjectDetailModel(JSONObject data) {
            super(data);
            projectDetailDTO = ProjectDetailDTO.parse(data.m("projectDetailDTO"));
            currentEnergy = data.k("currentEnergy");
        }
    }
}
