/*
 * Presenter for the message list page: onCreate reads the page title and business type from the
 * bundle and loads page 1. loadMore then asks for further pages through ListLoadTask, which reads
 * bizType and view and updates hasMore and pageIndex on this object.
 */
package com.alipay.watch.msgcenter.presenter;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

import util.text.StringUtils;

import org.json.alipay.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Description:页面跳转后，展示出的消息列表
 */
public class MsgListPresenter<T extends MsgListView> extends MicroPresenter<T> {

    protected AtomicBoolean loading = new AtomicBoolean(false);
    protected AtomicBoolean hasMore = new AtomicBoolean(true);
    /**
     * The page number most recently requested: loadMore raises it and ListLoadTask lowers it again
     * when a request fails.
     */
    protected int pageIndex = 1;
    String bizType;
    private String pageTitle;

    public MsgListPresenter(T view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject bundle) {
        super.onCreate(bundle);
        pageTitle = bundle.optString("key_msg_center_page_title", "");
        bizType = bundle.optString("key_msg_center_biz_type", "");
        loadPage(1);
        logExp("MsgCenter_Home", "", bizType);
    }

    public void loadMore(boolean isRefresh) {
        // Refresh calls and calls made after the last page was reached request nothing and leave
        // pageIndex unchanged.
        if (isRefresh || !hasMore.get()) return;
        ++pageIndex;
        loadPage(pageIndex);
    }

    public String currentAppOrTop() {
        // Fallback title when the bundle carried no title or an empty one.
        return StringUtils.isEmpty(pageTitle) ? "消息盒子" : pageTitle;
    }

    /**
     * The page number doubles as ListLoadTask's pageMode, where 1 selects first-page handling.
     */
    protected void loadPage(int pageMode) {
        ((MsgListView) view).onResume2();
        TaskExecutor.execute(new ListLoadTask(this, pageMode));
    }
}
