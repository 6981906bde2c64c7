/*
 * Callback contract for loading a list page by page, covering empty results, errors, failed RPC
 * responses and completion.
 */
package com.alipay.watch.skin.download;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.util.List;

public interface PagedListCallback<T> {
    void onEmpty();

    void onError(Throwable error, boolean isCallbackError);

    void onFinished();

    void onPageLoaded(List<T> list, int remain, int total, boolean hasMore);

    void onRpcError(BaseRpcResponse response);
}
