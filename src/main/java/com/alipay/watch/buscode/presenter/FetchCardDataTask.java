/*
 * Background task that queries card data for one card and rebuilds its cached CardInfo from the
 * response, without touching the view. The cache key comes from BusCodeManager.buildCardId over
 * the current app, the card type and the card number. A response with success false removes the
 * cached card; a successful one is saved as a fresh CardInfo with render data, identity fields, a
 * reset counter and a used mark. Errors passed to onError are ignored.
 */
package com.alipay.watch.buscode.presenter;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.payinnovation.core.model.transport.response.TransportCardDataQueryResponse;
import com.alipay.watch.buscode.manager.BusCodeManager;
import com.alipay.watch.buscode.model.CardInfo;
import com.alipay.watch.transport.query.TransportService;
import com.alipay.watch.sdk.task.AbsTask;
import org.json.alipay.JSONObject;
import util.text.StringUtils;

class FetchCardDataTask extends AbsTask<TransportCardDataQueryResponse> {
    final BusCodeCardPresenter presenter;
    final String cardNo;
    final String cardType;
    
    FetchCardDataTask(BusCodeCardPresenter presenter, String cardNo, String cardType) {
        this.presenter = presenter;
        this.cardNo = cardNo;
        this.cardType = cardType;
    }
    
    @Override
    public void onSuccess(TransportCardDataQueryResponse transportCardDataQueryResponse) {
        // The id is built before the try so both removal paths, the failed response and the
        // non-RPC exception, can use it.
        String cardId = BusCodeManager.buildCardId(presenter.currentAppOrTop(), cardType, cardNo);
        try {
            if (!transportCardDataQueryResponse.success) {
                BusCodeManager.getInstance().remove(cardId);
                return;
            }
            CardInfo cardInfo = new CardInfo(cardId);
            JSONObject data = new JSONObject();
            presenter.fillRenderData(data, transportCardDataQueryResponse);
            cardInfo.setCardData(data.toString());
            // Identity comes from cardBase when present; otherwise it comes from busCodeRecord. If
            // both are null, the CardInfo carries only its id and card data.
            if (presenter.cardBase != null) {
                cardInfo.cardNo = presenter.cardBase.cardNo;
                cardInfo.cardType = presenter.cardBase.cardType;
                cardInfo.cardTitle = presenter.cardBase.title;
                cardInfo.businessTypes = presenter.cardBase.businessTypes;
                cardInfo.businessTypeFullName = presenter.cardBase.businessTypeFullName;
            } else if (presenter.busCodeRecord != null) {
                cardInfo.cardNo = presenter.busCodeRecord.cardNo;
                cardInfo.cardType = presenter.busCodeRecord.cardType;
                cardInfo.cardTitle = presenter.busCodeRecord.cardTitle;
                // The response's renderData wins when it has non-null businessTypes or a non-empty
                // businessTypeFullName; otherwise the record's values are kept.
                cardInfo.businessTypes =
                        transportCardDataQueryResponse.renderData != null && transportCardDataQueryResponse.renderData.businessTypes != null ? transportCardDataQueryResponse.renderData.businessTypes : presenter.busCodeRecord.businessTypes;
                cardInfo.businessTypeFullName =
                        transportCardDataQueryResponse.renderData != null && !StringUtils.isEmpty(transportCardDataQueryResponse.renderData.businessTypeFullName) ? transportCardDataQueryResponse.renderData.businessTypeFullName : presenter.busCodeRecord.businessTypeFullName;
            }
            // A brand-new CardInfo is used here, so nothing from an older cached entry carries
            // over except what is copied above.
            cardInfo.resetCounterB();
            cardInfo.markUsed();
            BusCodeManager.getInstance().saveCard(presenter.currentAppOrTop(), cardInfo);
        } catch (Throwable error) {
            // network failures keep the cached card, anything else drops it
            if (!(error instanceof RpcException)) {
                BusCodeManager.getInstance().remove(cardId);
            }
        }
    }
    
    @Override
    protected void onError(Throwable cause, boolean isInterrupted) {

    }
    
    @Override
    protected TransportCardDataQueryResponse doBackground() throws Throwable {
        return TransportService.getInstance().queryCardData(this.presenter.currentAppOrTop(), this.cardNo,
                this.cardType);
    }
}
