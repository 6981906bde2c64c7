/*
 * Shows the update tips as a vertical RecyclerView filled by UpdateTipAdapter, with the six images
 * in imageIds in fixed order. onCreate marks the update dialog as shown in WatchConfig before any
 * layout work. onDestroy removes a queued pop-up message only when the screen was opened with
 * chInfo "update_tip_msg".
 */
package com.alipay.watch.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.msgcenter.popup.MsgPopQueue;
import com.eg.android.AlipayGphone.x.R;

import java.util.Arrays;
import java.util.List;

public class UpdateTipActivity extends BindingBaseActivity {
    List<Integer> imageIds = Arrays.asList(
            R.drawable.update1, R.drawable.update2, R.drawable.update3,
            R.drawable.update4, R.drawable.update5, R.drawable.update6
    );

    /**
     * Holder with no extra fields; it only wraps the item view.
     */
    class UpdateTipViewHolder extends RecyclerView.ViewHolder {
        public UpdateTipViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Marking first means the tip counts as shown even if the screen closes at once.
        WatchConfig.getInstance().markUpdateDialogShown();
        setContentView(R.layout.activity_update_tip);
        RecyclerView updateRecyclerView = (RecyclerView) findViewById(R.id.update_rv);
        updateRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        updateRecyclerView.addItemDecoration(new AutoPxItemDecoration());
        updateRecyclerView.setAdapter(new UpdateTipAdapter(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ("update_tip_msg".equals(getIntent().getStringExtra("chInfo"))) {
            MsgPopQueue.getInstance().removeItem(1, "bh89757");
        }
    }
}
