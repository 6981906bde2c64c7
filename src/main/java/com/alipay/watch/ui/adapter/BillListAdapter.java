/*
 * Feeds a RecyclerView with one row per bill plus one trailing footer row, so the count is always
 * the bill count plus one. The last position is the footer, and its look depends on footerState;
 * setFooterState changes it and rebinds every row. Bill rows show a relative time, a sign and
 * background for money in or out, and a discount line for outgoing bills. The footer embeds a
 * login guide that is built once per holder with the activity's presenter.
 */
package com.alipay.watch.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.pocketmoney.model.PocketMoneyWatchBillVo;
import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.common.ui.widget.GuideLoginView;
import com.alipay.watch.common.ui.widget.LoginGuideInfo;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.ui.BillListActivity;
import com.eg.android.AlipayGphone.x.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BillListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int typeBill = 1;
    private final int typeFooter = 2;
    /**
     * These are final ints with constant initialisers, so they count as constant variables and can
     * be used as switch labels in onBindViewHolder.
     */
    public final int stateLoading = 1;
    public final int stateEnd = 2;
    public final int stateFailed = 3;
    private BillListActivity activity;
    /**
     * Starting at stateEnd means the footer shows only an invisible loading text until another
     * state is set.
     */
    private int footerState = stateEnd;
    private List<PocketMoneyWatchBillVo> bills;

    /**
     * The list is kept by reference, so changes made to it by the caller show up after a notify
     * call.
     */
    public BillListAdapter(List<PocketMoneyWatchBillVo> mBills, BillListActivity activity) {
        this.bills = mBills;
        this.activity = activity;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // When the bill list is empty, position 0 is the footer.
        if (position + 1 == getItemCount())
            return typeFooter;
        return typeBill;
    }

    public void setFooterState(int state) {
        footerState = state;
        // Rebinds every row, not only the footer.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeBill) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bill_card, parent, false);
            return new BillHolder(view);
        } else if (viewType == typeFooter) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bill_footer, parent, false);
            return new FooterHolder(view, activity.getPresenter());
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BillHolder) {
            BillHolder billHolder = (BillHolder) holder;
            // Safe to index because the footer takes the only position past the end of bills.
            PocketMoneyWatchBillVo bill = bills.get(position);
            billHolder.titleText.setText(bill.oppositeName);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            // Calendar is lenient by default, so hour -24 of today rolls back to a time on the
            // previous day, and formatting it gives yesterday's date.
            cal.set(Calendar.HOUR_OF_DAY, -24);
            String yesterday = sdf.format(cal.getTime());
            String today = sdf.format(new Date());
            String time = bill.gmtBizCreate;
            // Assumes gmtBizCreate begins with "yyyy-MM-dd HH:mm". Example: "yyyy-MM-dd 14:05:33"
            // dated today becomes the today label plus "14:05", and an older date keeps its first
            // 16 characters with the seconds dropped. A shorter string is logged and shown
            // unchanged.
            try {
                if (time.startsWith(yesterday)) {
                    time = "昨天 " + time.substring(11, 16);
                } else if (time.startsWith(today)) {
                    time = "今天 " + time.substring(11, 16);
                } else {
                    time = time.substring(0, 16);
                }
            } catch (StringIndexOutOfBoundsException e) {
                DebugLog.logException(e);
            }
            billHolder.timeText.setText(time);
            // Only "1" counts as income, with a plus sign, the in icon and no discount line; any
            // other value is shown as outgoing.
            if ("1".equals(bill.inOut)) {
                billHolder.billContainer.setBackgroundResource(R.drawable.bg_bill_item_in);
                billHolder.feeText.setText("+" + bill.consumeFee);
                ((BillHolder) holder).inIcon.setVisibility(View.VISIBLE);
                ((BillHolder) holder).outIcon.setVisibility(View.GONE);
                ((BillHolder) holder).discountLayout.setVisibility(View.GONE);
            } else {
                billHolder.billContainer.setBackgroundResource(R.drawable.bg_bill_item_out);
                billHolder.feeText.setText("-" + bill.consumeFee);
                ((BillHolder) holder).inIcon.setVisibility(View.GONE);
                ((BillHolder) holder).outIcon.setVisibility(View.VISIBLE);
                // The discount line appears only for outgoing bills whose costFee is non-empty.
                if (TextUtils.isEmpty(bill.costFee)) {
                    ((BillHolder) holder).discountLayout.setVisibility(View.GONE);
                } else {
                    ((BillHolder) holder).discountLayout.setVisibility(View.VISIBLE);
                    ((BillHolder) holder).discountText.setText("红包已减" + bill.costFee);
                }
            }
            // Rows after the first get a 12 top margin; the first row gets 0, so a
            // recycled view used at position 0 does not keep it.
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) billHolder.billContainer.getLayoutParams();
            p.setMargins(0, position > 0 ? AutoPxScale.scale(12) : 0, 0, 0);
            billHolder.billContainer.setLayoutParams(p);
        } else if (holder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) holder;
            // Each state sets all three footer views, since a recycled footer keeps whatever the
            // previous bind left. An unknown state leaves them as they were.
            switch (footerState) {
                case stateLoading:
                    footerHolder.loadingText.setVisibility(View.VISIBLE);
                    footerHolder.endLayout.setVisibility(View.GONE);
                    footerHolder.loginGuide.setVisibility(View.GONE);
                    break;
                case stateEnd:
                    // INVISIBLE rather than GONE keeps the loading text's space, so the footer
                    // keeps its height at the end of the list.
                    footerHolder.loadingText.setVisibility(View.INVISIBLE);
                    footerHolder.endLayout.setVisibility(View.GONE);
                    footerHolder.loginGuide.setVisibility(View.GONE);
                    break;
                case stateFailed:
                    footerHolder.loadingText.setVisibility(View.GONE);
                    footerHolder.endLayout.setVisibility(View.VISIBLE);
                    footerHolder.loginGuide.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return bills.size() + 1;
    }

    /**
     * The login guide is configured once when the holder is created; its visibility is then
     * overridden on each bind according to footerState.
     */
    private class FooterHolder extends RecyclerView.ViewHolder {
        TextView loadingText;
        LinearLayout endLayout;
        GuideLoginView loginGuide;

        FooterHolder(View footerView, MicroPresenter presenter) {
            super(footerView);
            loadingText = footerView.findViewById(R.id.tv_loading);
            endLayout = footerView.findViewById(R.id.ll_end);
            loginGuide = footerView.findViewById(R.id.iv_end);
            loginGuide.setVisibility(View.VISIBLE);
            LoginGuideInfo.LoginGuideInfoBuilder builder = new LoginGuideInfo.LoginGuideInfoBuilder();
            builder.setTitle("登录手机支付宝");
            builder.setDescription("查看更多账单");
            builder.setSourceFrom("JumpBill");
            builder.setTipText("查看更多账单\n登录手机支付宝查看");
            loginGuide.setup(presenter, builder.build());
        }
    }

    /**
     * Looks up the row's views once so that binds don't repeat findViewById.
     */
    private class BillHolder extends RecyclerView.ViewHolder {
        RelativeLayout billContainer;
        ImageView inIcon, outIcon;
        TextView titleText;
        TextView timeText;
        TextView feeText;
        LinearLayout discountLayout;
        TextView discountText;

        BillHolder(View billView) {
            super(billView);
            billContainer = billView.findViewById(R.id.bill);
            inIcon = billView.findViewById(R.id.iv_bill_in_fg);
            outIcon = billView.findViewById(R.id.iv_bill_out_fg);
            titleText = billView.findViewById(R.id.bill_title);
            feeText = billView.findViewById(R.id.bill_fee);
            discountLayout = billView.findViewById(R.id.ll_bill_discount);
            discountText = billView.findViewById(R.id.tv_bill_discount);
            timeText = billView.findViewById(R.id.bill_time);
        }
    }
}
