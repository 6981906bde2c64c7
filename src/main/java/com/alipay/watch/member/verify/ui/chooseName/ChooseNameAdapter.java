/*
 * Shows a list of candidate name strings, one TextView row each, and reports taps to an
 * OnNameSelectedListener. setItems replaces the whole list and redraws it; each bind attaches a
 * fresh ChooseNameClickListener that holds this adapter, the holder and the row's string. The
 * listener and selected fields are package-visible so that click listener can read the callback
 * and record the last tapped position.
 */
package com.alipay.watch.member.verify.ui.chooseName;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.member.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ChooseNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> items = new ArrayList<>();

    OnNameSelectedListener listener;

    /**
     * Last tapped adapter position, starting at 0; ChooseNameClickListener reads and writes it to
     * spot repeat taps, while binding here never reads it.
     */
    AtomicInteger selected = new AtomicInteger(0);

    public ChooseNameAdapter(OnNameSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> arrayList) {
        this.items.clear();
        this.items.addAll(arrayList);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_name_character, parent, false);
        return new ChooseNameHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChooseNameHolder) {
            ChooseNameHolder chooseNameHolder = (ChooseNameHolder) holder;
            String item = items.get(position);
            chooseNameHolder.textView.setText(item);

            // Passing the holder rather than the position lets the click resolve the row's current
            // position, while the name string is fixed at bind time.
            chooseNameHolder.textView.setOnClickListener(new ChooseNameClickListener(this, holder, item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    private class ChooseNameHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ChooseNameHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_character);
        }
    }
}
