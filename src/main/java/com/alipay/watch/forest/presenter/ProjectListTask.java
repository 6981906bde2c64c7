/*
 * Fetches one page of projects for a tree type in the background and sends the outcome to a
 * ProjectListCallback, while updating the presenter's energy display and paging state. A null,
 * failed or model-failed response goes to onLoadError with an empty tree type and the server text
 * or a default. Page 1 needs items to count as loaded; on a later page, no items turns hasMore off
 * for that type. onFinished clears the type's loading flag so the presenter can request the next
 * page.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.forest.rpc.ProjectListResponse;
import com.alipay.watch.forest.rpc.model.ProjectItemDTO;
import com.alipay.watch.forest.rpc.model.UserBaseInfoDTO;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

class ProjectListTask extends AbsTask<ProjectListResponse> {
    final ProjectListPresenter presenter;
    final String projectIds;
    final String treeType;
    final int pageNo;
    final ProjectListPresenter.ProjectListCallback callback;


    ProjectListTask(final ProjectListPresenter presenter, final String projectIds, final String treeType, final int pageNo, final ProjectListPresenter.ProjectListCallback callback) {
        this.presenter = presenter;
        this.projectIds = projectIds;
        this.treeType = treeType;
        this.pageNo = pageNo;
        this.callback = callback;
    }


    @Override
    protected void onSuccess(final ProjectListResponse result) {
        final String defaultError = "加载失败\n请稍后再试";
        if (null == result || !result.success || null == result.model) {
            String errorMessage = defaultError;
            if (null != result && !StringUtils.isEmpty(result.memo)) {
                errorMessage = result.memo;
            }
            if (null != callback) {
                callback.onLoadError("", errorMessage);
            }
            return;
        }

        ProjectListResponse.ProjectListModel model = result.model;
        if (!model.success) {
            if (null != callback) {
                callback.onLoadError("", StringUtils.isEmpty(model.resultDesc) ? defaultError : model.resultDesc);
            }
            return;
        }
        if (null != model.userBaseInfo) {
            // Shows the sum of the three counts as text; for example treeCount 3, reserveCount 1
            // and activityCount 2 give "6".
            final int treeCount = model.userBaseInfo.treeCount + model.userBaseInfo.reserveCount + model.userBaseInfo.activityCount;
            presenter.view.updateEnergy(String.valueOf(treeCount), model.userBaseInfo.currentEnergy);
        }

        if (pageNo == 1) {
            // 判断model是否有数据
            if (model.projectItems != null && !model.projectItems.isEmpty()) {
                // The first page is reported with energy when userBaseInfo is also present; an empty
                // first page goes to onLoadError instead.
                if (callback != null && null != model.userBaseInfo)
                    callback.onProjectsLoadedWithEnergy(model.projectItems, model.userBaseInfo.currentEnergy);
                else if (callback != null)
                    callback.onProjectsLoaded(model.projectItems, true);
            } else {
                // This branch does not return, so an empty first page still advances the page
                // number below.
                if (callback != null)
                    callback.onLoadError("", StringUtils.isEmpty(model.resultDesc) ? defaultError : model.resultDesc);
            }
        } else {
            if (model.projectItems != null && !model.projectItems.isEmpty()) {
                if (callback != null)
                    callback.onProjectsLoaded(model.projectItems, true);
            } else {
                // Once a later page comes back empty, hasMore stays false for this type and
                // onListScrolled stops asking for pages.
                final AtomicBoolean hasMore = presenter.hasMoreState.get(treeType);
                hasMore.set(false);
                presenter.hasMoreState.put(treeType, hasMore);
                if (callback != null)
                    callback.onProjectsLoaded(null, hasMore.get());
            }
        }

        // no error
        int pageNo = presenter.pageNumbers.get(treeType) + 1;
        // Reached only for responses whose model succeeded; e.g. after page 2 loads, the next
        // request for this type uses page 3.
        presenter.pageNumbers.put(treeType, pageNo);

    }


    @Override
    protected void onError(final Throwable error, final boolean isException) {
        if (null != callback) {
            callback.onLoadError("", "加载失败\n请稍后再试");
        }
    }


    @Override
    protected void onFinished() {
        super.onFinished();
        presenter.view.onPause2();

        // Clearing the flag here is what lets loadMoreProjects and onListScrolled start the next
        // page for this tree type.
        final AtomicBoolean loadingState = presenter.loadingState.get(treeType);
        loadingState.set(false);
        presenter.loadingState.put(treeType, loadingState);
    }


    @Override
    protected ProjectListResponse doBackground()
            throws Throwable {
        List<String> ids = new ArrayList<>();
        if (!StringUtils.isEmpty(projectIds)) {
            // An empty projectIds gives an empty list; otherwise e.g. "a,b" becomes [a, b].
            ids = Arrays.asList(projectIds.split(","));
        }
        // ALL is sent as a null tree type; any other value is passed as it is.
        if ("ALL".equals(treeType)) {
            return AntForestRpc.getInstance().queryProjectList(pageNo, null, ids);
        } else {
            return AntForestRpc.getInstance().queryProjectList(pageNo, treeType, ids);
        }
    }
}
