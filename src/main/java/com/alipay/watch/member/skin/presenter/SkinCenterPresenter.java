/*
 * Presents the skin center list with two tabs, keeping per-tab loading, has-more and page state in
 * three maps keyed by tab. onCreate reads the launch arguments and then either takes the tips path
 * on the first visit or goes on to open a requested skin detail. Confirming the tips records that
 * they were shown. initTabState must run for a tab before any paging call, because the maps hold
 * no entries for it until then.
 */
package com.alipay.watch.member.skin.presenter;

import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.skin.download.PagedListCallback;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.member.skin.rpc.SkinRepository;
import com.alipay.watch.skincenter.view.SkinCenterView;
import util.text.StringUtils;
import org.json.alipay.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SkinCenterPresenter extends MicroPresenter<SkinCenterView> {
    private String target;
    private String selectedSkinId;
    private String bizNo;
    /**
     * Each tab's flag objects are created in initTabState and then changed in place.
     */
    protected Map<SKIN_CENTER_LIST_TAB, AtomicBoolean> loadingFlags = new HashMap<SkinCenterPresenter.SKIN_CENTER_LIST_TAB, AtomicBoolean>();
    protected Map<SKIN_CENTER_LIST_TAB, AtomicBoolean> hasMoreFlags = new HashMap<SkinCenterPresenter.SKIN_CENTER_LIST_TAB, AtomicBoolean>();
    protected Map<SKIN_CENTER_LIST_TAB, Integer> pageIndexes = new HashMap<SkinCenterPresenter.SKIN_CENTER_LIST_TAB, Integer>();

    private SKIN_CENTER_LIST_TAB currentTab = SKIN_CENTER_LIST_TAB.ALL;

    public enum SKIN_CENTER_LIST_TAB {
        ALL, MINE
    }

    public SkinCenterPresenter(SkinCenterView modelNotifier) {
        super(modelNotifier);

    }

    /**
     * The tab argument selects MINE only on an exact match with the enum name. Anything else,
     * including its absence, selects ALL.
     */
    private void readArguments(JSONObject arguments) {
        currentTab = StringUtils.equals(SKIN_CENTER_LIST_TAB.MINE.name(),
                arguments.o("tab")) ? SKIN_CENTER_LIST_TAB.MINE : SKIN_CENTER_LIST_TAB.ALL;
        target = arguments.o("target");
        selectedSkinId = arguments.o("skinId");
        bizNo = arguments.o("bizNo");
    }

    /**
     * Opens the detail only when target is "detail" and a skin id was given. bizNo is added only
     * when non-empty, and request code 1000 tags the result.
     */
    private void openSkinDetail() {
        if (StringUtils.equals(target, "detail") && !StringUtils.isEmpty(selectedSkinId)) {
            JSONObject skinDetailIntent = null;
            try {
                skinDetailIntent = new JSONObject();
                skinDetailIntent
                        .a("micro_intent_target_activity",
                                (Object) "com.alipay.watch.member.skin.ui.SkinDetailActivity");
                skinDetailIntent.a("skinId", (Object) selectedSkinId);
                if (!StringUtils.isEmpty(bizNo)) {
                    skinDetailIntent.a("bizNo", (Object) bizNo);
                }
            } catch (Throwable throwable) {
                WatchLogger.errorThrowable(throwable);
            }
            view.startSliceForResult(skinDetailIntent, 1000);
        }
        view.showLoadFailed();
    }

    public SKIN_CENTER_LIST_TAB currentAppOrTop() {
        return this.currentTab;
    }

    /**
     * Because the flag is stored first, later onCreate calls go straight to openSkinDetail.
     */
    public void onTipsConfirmed() {
        SharedPrefsUtils.putBoolean("open_guide_storage", "skin_center_tips_shown", true);
        openSkinDetail();

    }

    @Override
    protected void onCreate(JSONObject arguments) {
        super.onCreate(arguments);
        readArguments(arguments);
        view.showLoading();
        // The flag stays false until onTipsConfirmed stores it, so the first visit takes this
        // branch.
        if (!SharedPrefsUtils.getBoolean("open_guide_storage", "skin_center_tips_shown", false)) {
            view.showEmptyList();
        } else {
            openSkinDetail();
        }
    }

    public void loadMoreIfScrolledToEnd(boolean canScrollVertically, SKIN_CENTER_LIST_TAB tab,
                                        final PagedListCallback<SkinModel> listener) {
        // For a tab that never went through initTabState, these lookups return null and the get
        // calls below throw NullPointerException.
        AtomicBoolean hasMoreItems = hasMoreFlags.get(tab);
        AtomicBoolean isLoadingMore = loadingFlags.get(tab);
        WatchLogger.debugForModule("SkinCenterPresenter", "onScrolled " + "canScrollVertically: "
                + canScrollVertically + ", hasMoreItems: " + hasMoreItems.get()
                + ", isLoadingMore: " + isLoadingMore.get());
        // Loads the next page only when canScrollVertically is false, more items remain and no
        // load is running. For example, with page index 2 stored, page 3 is requested.
        if (!canScrollVertically && hasMoreItems.get() && !isLoadingMore.get()) {
            loadSkinPage(pageIndexes.get(tab) + 1, tab, listener);
        }
    }

    public void loadSkinPage(final int page, final SKIN_CENTER_LIST_TAB tab,
                             final PagedListCallback<SkinModel> listener) {
        String tabStr = SKIN_CENTER_LIST_TAB.ALL == tab ? "ALL" : (SKIN_CENTER_LIST_TAB.MINE == tab ? "MINE" : "");

        // A request made while this tab is already loading is answered with onEmpty and issues no
        // call.
        if (loadingFlags.get(tab).get()) {
            if (listener != null) {
                listener.onEmpty();
            }
            return;
        }
        view.onResume2();
        AtomicBoolean isLoading = loadingFlags.get(tab);
        // Nothing in this class clears the flag, so until something does, every later call takes
        // the early return above.
        isLoading.set(true);
        loadingFlags.put(tab, isLoading);
        // Requests pages of 10 items and hands the tab and page to the callback.
        SkinRepository.getInstance().loadSkinList(tabStr, page, 10,
                new SkinListCallback(this, tab, page, listener));
    }

    /**
     * Resets a tab to page 1, with more items expected and no load running. The old flag objects
     * are replaced rather than reset.
     */
    public void initTabState(SKIN_CENTER_LIST_TAB tab) {
        loadingFlags.put(tab, new AtomicBoolean(false));
        hasMoreFlags.put(tab, new AtomicBoolean(true));
        pageIndexes.put(tab, 1);
    }
}
