/*
 * Binds a list of result buttons into RecyclerView rows, each row inflated as a single button that
 * ButtonViewHolder holds. The first row gets one background and every later row another, and each
 * tap is passed to the ButtonClickListener with that row's position. The caller's list is kept as
 * given rather than copied, so changes to it show only after a notify call.
 */
package com.alipay.watch.payResult;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.payResult.model.UnifyPayResultButtonItem;
import com.huawei.alipay.R;

import java.util.ArrayList;
import java.util.List;

public class ButtonListAdapter extends RecyclerView.Adapter<ButtonViewHolder> {

    private List<UnifyPayResultButtonItem> items = new ArrayList();
    private ButtonClickListener listener;

    public ButtonListAdapter(List<UnifyPayResultButtonItem> buttonItems, ButtonClickListener itemClickListener) {
        // The empty initial list is replaced here, so buttonItems must not be null because
        // getItemCount calls size on it.
        items = buttonItems;
        listener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ButtonViewHolder holder, final int position) {
        final UnifyPayResultButtonItem item = items.get(position);
        // Only position 0 uses the single-button background; every other row uses the other
        // drawable.
        if (position == 0) {
            holder.button.setBackgroundResource(R.drawable.common_single_btn_bg);
        } else {
            holder.button.setBackgroundResource(com.eg.android.AlipayGphone.x.R.drawable.common_single_deep_bt_gb);
        }
        holder.button.setText(item.message);
        // The listener is checked at tap time, so with a null listener the button does nothing.
        holder.button.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(com.eg.android.AlipayGphone.x.R.layout.unify_pay_result_button_item, parent, false);
        return new ButtonViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
