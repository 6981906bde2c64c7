/*
 * Base screen that shows either the user's bus cards or a QR code message instead. createView
 * builds a RecyclerView whose adapter forwards row clicks to the presenter. The presenter then
 * calls showCardList or showMessage to switch between the list and the QR panel. It calls showCard
 * to hand the chosen card back to the caller and close the screen.
 */
package com.alipay.watch.buscode.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.transport.vo.CardBaseVO;
import com.alipay.watch.res.LayoutIds;
import com.alipay.watch.res.ViewIds;
import com.alipay.watch.buscode.presenter.CardListPresenter;
import com.alipay.watch.buscode.presenter.CardListView;
import com.alipay.watch.buscode.ui.adapter.CardListAdapter;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;

import java.util.List;

public abstract class BaseBusCodeListActivity<T extends CardListPresenter> extends DialogMicroActivity<T> implements CardListView<T> {

    private TextView titleText;
    private TextView qrCodeTitle;
    private LinearLayout qrCodeLayout;
    private ImageView qrCodeImage;

    private RecyclerView recyclerView;
    protected View addMoreView;
    private CardListAdapter cardAdapter;

    @Override
    public void showCard(CardBaseVO cardBaseVO) {
        // The intent only carries the result; the caller reads the card from the cardBaseData
        // extra when it receives RESULT_FIRST_USER.
        Intent data = new Intent(this, this.getClass());
        data.putExtra("cardBaseData", cardBaseVO);
        setResult(Activity.RESULT_FIRST_USER, data);

        finish();
    }

    @Override
    protected void createView() {
        setContentView(LayoutIds.v2_buscode_list_layout);

        titleText = findViewById(ViewIds.tv_buscode_title);
        addMoreView = findViewById(ViewIds.rl_add_more);
        qrCodeTitle = findViewById(ViewIds.tv_buscode_qrcode_title);
        qrCodeLayout = findViewById(ViewIds.ll_buscode_qrcode);
        qrCodeImage = findViewById(ViewIds.iv_buscode_qrcode);
        recyclerView = findViewById(ViewIds.rv_list);

        // 设置 RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the presenter returned at this moment, so the presenter must already
        // exist when createView runs.
        cardAdapter = new CardListAdapter(getPresenter());
        recyclerView.setAdapter(cardAdapter);

        // 边距
        AutoPxItemDecoration decoration = new AutoPxItemDecoration();
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void showCardList(List<CardBaseVO> cardList) {
        // INVISIBLE rather than GONE keeps each hidden view's space in the layout. titleText is
        // not touched here, so it keeps any text set by an earlier showMessage.
        recyclerView.setVisibility(View.VISIBLE);
        addMoreView.setVisibility(View.INVISIBLE);
        qrCodeLayout.setVisibility(View.INVISIBLE);

        cardAdapter.setCards(cardList);
    }

    @Override
    public void showMessage(String text) {
        // This is the mirror of showCardList: the list hides while the add-more row and QR panel
        // appear, and the text is encoded as the QR image.
        recyclerView.setVisibility(View.INVISIBLE);
        addMoreView.setVisibility(View.VISIBLE);
        qrCodeLayout.setVisibility(View.VISIBLE);

        titleText.setText("未领取乘车码，还不能乘车");
        qrCodeTitle.setText("扫码领取乘车码");
        qrCodeImage.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(text));
    }
}
