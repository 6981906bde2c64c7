/*
 * Runs a project detail and protect screen: onCreate loads the detail for the projectItemId
 * parameter and reads a daily protect limit from app config. loadDetail and protect each guard a
 * flag that ProjectDetailTask and ProjectProtectTask clear when they finish. requestProtect checks
 * the cached per-day protect count against the limit before showing the confirm step, and
 * ProjectProtectTask raises and stores that count after a successful protect.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.common.utils.DateUtils;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.forest.rpc.model.ProjectDetailDTO;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

import util.text.StringUtils;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProjectProtectPresenter extends MicroPresenter<ProjectProtectView> {
    final AtomicBoolean loadingDetail = new AtomicBoolean(false);
    final AtomicBoolean protecting = new AtomicBoolean(false);
    // project Detail view 保护限制，默认大于 0
    private int dailyProtectLimit = 5;
    /**
     * Holds the cached count only after requestProtect reloads it; ProjectProtectTask increments it
     * on each successful protect.
     */
    int protectCount = 0;
    /**
     * Set in onCreate and read by ProjectProtectTask as the project to protect.
     */
    String projectItemId;


    public ProjectProtectPresenter(final ProjectProtectView view) {
        super(view);
    }


    @Override
    protected void onCreate(final JSONObject params) {
        super.onCreate(params);
        projectItemId = params.optString("projectItemId");
        // An empty id shows an error and skips the load, but the config below is still read.
        if (StringUtils.isEmpty(projectItemId)) {
            // check null
            view.showError("加载失败\n请稍后再试");
        } else {
            loadDetail(projectItemId);
        }
        try {
            String configStr = AppCenterManager.getInstance().getAppConfig(getAppId()).extInfos;
            // Any failure reading or parsing the config keeps the default limit of 5.
            dailyProtectLimit = new JSONObject(configStr).getInt("dailyProtectLimit");
        } catch (Exception e) {
            WatchLogger.errorThrowable(e);
        }
    }


    public void loadDetail(final String projectItemId) {
        if (this.loadingDetail.get()) {
            return;
        }
        view.setLoading(true);
        loadingDetail.set(true);
        TaskExecutor.execute(new ProjectDetailTask(this, projectItemId));
    }


    public void protect() {
        if (protecting.get()) {
            return;
        }
        view.onResume2();
        protecting.set(true);
        TaskExecutor.execute(new ProjectProtectTask(this));
    }


    public void requestProtect(ProjectDetailDTO detail) {
        // A limit of 0 skips the count check entirely.
        if (dailyProtectLimit == 0) {
            // no need to control anything here
            view.showProtectConfirm(detail);
        } else {
            // get local parameters from caches here
            long lastProtectTime = SharedPrefsUtils.getLong("data_cache_file", "forest_protect_time", -1L);
            Date date = new Date();
            // When daysBetween the stored time and now is 0 or less the stored count is used,
            // otherwise it restarts at 0; e.g. with limit 5 and a stored count of 5, a result of 0
            // shows the limit message, while a result of 1 resets to 0 and shows the confirm.
            if (DateUtils.daysBetween(new Date(lastProtectTime), date) <= 0) {
                protectCount = SharedPrefsUtils.getInt("data_cache_file", "forest_protect_count", 0);
            } else {
                protectCount = 0;
            }

            // A count at or above the limit shows the limit message.
            if (protectCount >= dailyProtectLimit) {
                view.showDailyLimitReached();
            } else if (protectCount < dailyProtectLimit) {
                view.showProtectConfirm(detail);
            }
        }
    }
}
