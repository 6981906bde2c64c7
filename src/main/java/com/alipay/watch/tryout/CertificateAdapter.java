/*
 * Supplies the three pages of the pay guide pager, each showing one certificate image.
 */
package com.alipay.watch.tryout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eg.android.AlipayGphone.x.R;

class CertificateAdapter extends RecyclerView.Adapter {
    final PayActivity activity;

    CertificateAdapter(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is an inner class of PayActivity, so it is created through activity.new.
        return activity.new CertificateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_welfare_certificate, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = holder.itemView.findViewById(R.id.icon_certificate);
        // The drawable is looked up by a name built from the position, so position 1 loads
        // try_pay_1. getIdentifier returns 0 when no such drawable exists.
        imageView.setImageResource(activity.getResources().getIdentifier("try_pay_" + position, "drawable", activity.getPackageName()));
    }

    @Override
    public int getItemCount() {
        // Fixed at three. PayActivity's auto-scroll wraps from index 2 back to 0, so both must
        // change together.
        return 3;
    }
}
