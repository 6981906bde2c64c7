/*
 * Dialog activity listing red packets in a RecyclerView, with an alternate empty layout that shows
 * a total amount and a login guide. The presenter calls showTotalAmount, showRedPackets or
 * appendRedPackets; the first two switch which of the two views is visible, while appending only
 * adds to the adapter. ScrollListener reads the package-visible recyclerView field and reports to
 * the presenter whether more content lies below.
 */
package com.alipay.watch.paybiz.kabao;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.propaganda.RedPacketInfo;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.common.ui.widget.GuideLoginView;
import com.alipay.watch.common.ui.widget.LoginGuideInfo;
import com.alipay.watch.paybiz.kabao.list.RedPacketAdapter;
import com.alipay.watch.paybiz.kabao.presenter.RedPacketListPresenter;
import com.alipay.watch.paybiz.kabao.presenter.RedPacketListView;
import com.alipay.watch.r.IdRes;
import com.alipay.watch.r.LayoutRes;

import java.util.List;

public class RedPacketListActivity extends DialogMicroActivity<RedPacketListPresenter> implements RedPacketListView<RedPacketListPresenter> {
    RecyclerView recyclerView;
    private RelativeLayout emptyLayout;
    private RedPacketAdapter adapter;

    @Override
    protected void createView() {
        setContentView(LayoutRes.activity_red_packet_list);
        emptyLayout = findViewById(IdRes.rl_red_packet_empty);
        recyclerView = findViewById(IdRes.rv_red_packet);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the presenter returned by getPresenter at this point.
        adapter = new RedPacketAdapter(getPresenter());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new AutoPxItemDecoration());

        // Every scroll event is forwarded, so the presenter decides when more packets are loaded.
        recyclerView.addOnScrollListener(new ScrollListener(this));
    }

    @Override
    protected RedPacketListPresenter initPresenter() {
        return new RedPacketListPresenter<>(this);
    }

    @Override
    public void showTotalAmount(String amount) {
        // Hides the list and shows the empty layout, the reverse of showRedPackets.
        recyclerView.setVisibility(View.GONE);

        emptyLayout.setVisibility(View.VISIBLE);

        TextView amountTextView = emptyLayout.findViewById(IdRes.tv_amount);

        // A null or empty amount shows the placeholder "-.--".
        amountTextView.setText(TextUtils.isEmpty(amount) ? "-.--" : amount);

        // The login guide is set up again on each call, with the presenter and a freshly built
        // LoginGuideInfo.
        GuideLoginView guideLoginView = emptyLayout.findViewById(IdRes.glv_red_packet);
        RedPacketListPresenter presenter = getPresenter();

        LoginGuideInfo.LoginGuideInfoBuilder builder = new LoginGuideInfo.LoginGuideInfoBuilder();
        builder.setTitle("登录手机支付宝");
        builder.setDescription("查看更多红包信息");
        builder.setSourceFrom("JumpAlipayKabao");
        builder.setTipText("更多红包信息\n登录手机支付宝查看");
        guideLoginView.setup(presenter, builder.build());
    }

    @Override
    public void showRedPackets(String amount, List<RedPacketInfo> redPackets, boolean showDetail) {
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // setData replaces the adapter's content, whereas appendRedPackets adds to it.
        adapter.setData(amount, redPackets, showDetail);
    }

    @Override
    public void appendRedPackets(List<RedPacketInfo> redPackets, boolean showDetail) {
        // Visibility is left unchanged, so the list only shows if showRedPackets has already made
        // it visible.
        adapter.appendData(redPackets, showDetail);
    }
}
