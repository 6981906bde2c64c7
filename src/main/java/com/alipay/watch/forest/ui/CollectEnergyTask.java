/*
 * Runs the collect-energy request for a set of bubble ids and applies the reply to the page's
 * bubble views. On a successful reply, each view holding a bubble whose id the page lists as shown
 * is matched by id to a collected DTO and rebound. The page then plays the collect animation with
 * the whole reply. Failed replies and errors show a two-second toast, using the server's memo when
 * there is one.
 */
package com.alipay.watch.forest.ui;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;
import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.common.rpc.RpcResult;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.forest.rpc.CollectBubblesModel;
import com.alipay.watch.forest.rpc.model.CollectedBubbleDTO;
import com.alipay.watch.sdk.task.AbsTask;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import util.text.StringUtils;

class CollectEnergyTask extends AbsTask<RpcResult<CollectBubblesModel>> {
    /**
     * Raw Set and List: bubbleIds holds the ids sent in the request, and bubbles holds the views,
     * which are read as ForestTreePage.EnergyBubbleView.
     */
    final Set bubbleIds;
    final List bubbles;
    final ForestTreePage page;

    CollectEnergyTask(ForestTreePage page, Set bubbleIds, List bubbles) {
        this.page = page;
        this.bubbleIds = bubbleIds;
        this.bubbles = bubbles;
    }

    @Override
    protected void onSuccess(RpcResult<CollectBubblesModel> result) {
        if (result != null && result.data != null && ((CollectBubblesModel) result.data).success) {
            Iterator bubble = this.bubbles.iterator();

            // The nested do-while loops skip null views, views with no bubble and bubbles not in
            // shownBubbleIds; once the iterator is exhausted, the animation plays and the method
            // returns.
            while (true) {
                ForestTreePage.EnergyBubbleView bubble1;
                do {
                    do {
                        do {
                            if (!bubble.hasNext()) {
                                this.page.playCollectAnimation((CollectBubblesModel) result.data);
                                return;
                            }

                            bubble1 = (ForestTreePage.EnergyBubbleView) bubble.next();
                        } while (bubble1 == null);
                    } while (bubble1.bubble == null);
                } while (!this.page.shownBubbleIds.contains(String.valueOf(bubble1.bubble.id)));

                if (((CollectBubblesModel) result.data).bubbles != null) {
                    Iterator it = ((CollectBubblesModel) result.data).bubbles.iterator();

                    while (it.hasNext()) {
                        CollectedBubbleDTO dto = (CollectedBubbleDTO) it.next();
                        // Only the first DTO with a matching id is bound; a view with no match
                        // keeps its current data.
                        if (bubble1.bubble.id == dto.id) {
                            bubble1.bindCollected(dto);
                            break;
                        }
                    }
                }
            }
        } else {
            BaseRpcResponse proxyRes = result != null ? result.proxyRes : null;
            if (proxyRes != null && !StringUtils.isEmpty(proxyRes.memo)) {
                DialogUtil.showToast(page, proxyRes.memo, 2000);
            } else {
                DialogUtil.showToast(page, "收取失败\n请稍后再试", 2000);
            }

        }
    }

    @Override
    protected void onError(Throwable e, boolean isUserException) {
        LogAgent.getLogger().error("ForestTreePage", "collectEnergyRpc error", e);
        DialogUtil.showToast(page, "收取失败\n请稍后再试", 2000);
    }

    @Override
    protected RpcResult<CollectBubblesModel> doBackground() throws Throwable {
        return this.page.requestCollectEnergy(this.bubbleIds);
    }
}
