/*
 * Wraps the tree project list response, turning its data JSON into a ProjectListModel with the
 * user's base info and the project items. The constructor copies the outer fields. wrap parses
 * data and lets the model's success flag and any non-empty resultDesc replace the outer success
 * and memo. With an empty data string, or after a parse failure that is logged, model stays null
 * and only the copied fields remain.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectListRes;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.forest.rpc.model.ProjectItemDTO;
import com.alipay.watch.forest.rpc.model.UserBaseInfoDTO;

import util.text.StringUtils;
import org.json.alipay.JSONObject;

import java.util.List;

/**
 * 做一层 data 转化
 * 种树列表
 */
public class ProjectListResponse extends AntForestProjectListRes {

    public ProjectListModel model;

    public ProjectListResponse(AntForestProjectListRes inRes) {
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
     * @return ProjectListResponse
     */
    public static ProjectListResponse wrap(AntForestProjectListRes inRes) {
        ProjectListResponse response = new ProjectListResponse(inRes);
        try {
            if (!StringUtils.isEmpty(inRes.data)) {
                JSONObject data = new JSONObject(inRes.data);
                response.model = new ProjectListModel(data);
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

    public static class ProjectListModel extends BaseModel {

        public List<ProjectItemDTO> projectItems;

        public UserBaseInfoDTO userBaseInfo;

        /**
         * After BaseModel reads the shared fields, user info and the project items are parsed by
         * their own DTO helpers.
         */
        public ProjectListModel(JSONObject data) {
            super(data);
            userBaseInfo = UserBaseInfoDTO.parse(data.m("userBaseInfo"));
            projectItems = ProjectItemDTO.parseRankArray(data.l("projectItems"));
        }
    }
}
