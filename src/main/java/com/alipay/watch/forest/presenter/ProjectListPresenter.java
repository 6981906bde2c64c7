/*
 * Keeps list state for a project screen split by tree type: per-type loading flags, has-more flags
 * and next page numbers, plus one shared list of ProjectItemDTOs. onCreate shows a two-step guide
 * unless a stored flag says it was shown, otherwise the list itself. Reaching the end of the list
 * calls loadMoreProjects, which marks the type as loading and starts a ProjectListTask; that task
 * reports through ProjectListCallback, advances the page and clears the loading flag. initPaging
 * must run for a tree type before any paging call for it, since every lookup assumes its map
 * entries exist.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.forest.rpc.model.ProjectItemDTO;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProjectListPresenter extends MicroPresenter<ProjectListView> {
    /**
     * Keyed by tree type; each AtomicBoolean stays in the map and is changed in place by this
     * presenter and ProjectListTask.
     */
    protected Map<String, AtomicBoolean> loadingState = new HashMap<String, AtomicBoolean>();
    protected Map<String, AtomicBoolean> hasMoreState = new HashMap<String, AtomicBoolean>();
    /**
     * Next page to request per tree type, starting at 1 and raised by ProjectListTask after each
     * accepted response.
     */
    protected Map<String, Integer> pageNumbers = new HashMap<String, Integer>();
    protected List<ProjectItemDTO> projectItems = new ArrayList<>();


    public ProjectListPresenter(final ProjectListView view) {
        super(view);
    }


    @Override
    protected void onCreate(final JSONObject params) {
        super.onCreate(params);
        // show guide
        final String guideTag = "forest_project_tips_shown";
        // A missing key reads as false, so a first run shows the guide.
        final boolean guideShown = SharedPrefsUtils.getBoolean("open_guide_storage", guideTag, false);
        if (!guideShown) {
            final GuideConfig guideConfig = new GuideConfig();
            guideConfig.setBizId(guideTag);
            guideConfig.setButtonBgRes(view.getContainerId());
            String mainMsg = "生态环境中，有很多要帮助的动物和植物";
            String subMsg = "怎么保护";
            guideConfig.addStep(mainMsg, subMsg,
                    "protect_lottie/step_1/images",
                    "protect_lottie/step_1/data.json");
            mainMsg = "收集更多的能量，一起保护他们吧！";
            subMsg = "开始保护";
            guideConfig.addStep(mainMsg, subMsg,
                    "protect_lottie/step_2/images",
                    "protect_lottie/step_2/data.json");
            view.showGuide(guideConfig, new GuideDismissListener(this));
        } else {
            view.showProjectList();
        }
    }


    public void onListScrolled(boolean state, String match, ProjectListPresenter.ProjectListCallback cb, String from) {
        final AtomicBoolean hasMoreState = this.hasMoreState.get(match);
        final AtomicBoolean loadingState = this.loadingState.get(match);

        WatchLogger.debugForModule("ForestProjectPresenter", "onScrolled canScrollVertically: " + state + ", hasMoreItems: " + hasMoreState.get() + ", isLoadingMore: " + loadingState.get());
        // state false means the list can no longer scroll, as the log line reads it; a load starts
        // only when more pages remain and none is in flight for this type.
        if (!state && hasMoreState.get() && !loadingState.get()) {
            // 当前列表到底了
            this.loadMoreProjects(match, cb, from);
        }
    }


    public void initPaging(final String treeType) {
        this.loadingState.put(treeType, new AtomicBoolean(false));
        this.hasMoreState.put(treeType, new AtomicBoolean(true));
        this.pageNumbers.put(treeType, 1);
    }


    /**
     * 异步加载更多项目
     */
    public void loadMoreProjects(final String treeType, final ProjectListPresenter.ProjectListCallback cb, final String from) {

        // A second request for a type that is already loading goes back through
        // cb.onAlreadyLoading instead of being queued.
        if (this.loadingState.get(treeType).get()) {
            // 已经在加载中
            cb.onAlreadyLoading();
            return;
        }
        view.onResume2();
        AtomicBoolean loadingState = this.loadingState.get(treeType);
        loadingState.set(true);
        this.loadingState.put(treeType, loadingState);
        int page = this.pageNumbers.get(treeType);
        // from is passed as the task's projectIds, which it splits on commas into the id list of
        // the query.
        TaskExecutor.execute(new ProjectListTask(this, from, treeType, page, cb));
    }


    public void addProject(ProjectItemDTO project) {
        projectItems.add(project);
    }


    /**
     * 找类别的项目列表数据
     */
    public List<ProjectItemDTO> getProjectsByTreeType(final String treeType) {
        if ("ALL".equals(treeType)) {
            // Returns the live projectItems list for ALL, so changes by the caller reach this
            // presenter; any other type gets a new filtered list.
            return projectItems;
        }

        List<ProjectItemDTO> curItem = new ArrayList<>();
        for (ProjectItemDTO itemDTO : projectItems) {
            if (itemDTO.treeType.equals(treeType)) {
                curItem.add(itemDTO);
            }
        }
        return curItem;
    }


    public String getDefaultTreeType() {
        return "ALL";
    }


    /**
     * 移除本地项目列表的一项
     */
    public void removeProject(final String projectId) {
        for (int i = 0; i < projectItems.size(); i++) {
            if (projectItems.get(i).projectId.equals(projectId)) {
                projectItems.remove(i);
                // Removes only the first item with that projectId; breaking right after the
                // removal also avoids skipping the element that shifts into index i.
                break;
            }
        }
    }

    // 项目列表加载的回调接口

    public static interface ProjectListCallback {

        /**
         * hasMore false with null items marks the end of a tree type's pages.
         */
        void onProjectsLoaded(List<ProjectItemDTO> projectItems, boolean hasMore);

        void onProjectsLoadedWithEnergy(List<ProjectItemDTO> projectItems, int currentEnergy);

        void onLoadError(final String treeType, final String memo);

        void onAlreadyLoading();
    }
}
