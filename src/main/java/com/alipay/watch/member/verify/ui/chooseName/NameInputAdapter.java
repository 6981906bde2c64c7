/*
 * Shows a row of input slots, one character each, and tracks which slot is selected. Binding draws
 * the selected slot with a pressed background and a visible cover; a tap moves the selection
 * through InputCharClickListener, and updateItem writes a character and advances the selection to
 * the next slot. Items equal to "init", in any letter case, are shown as blank slots.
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

public class NameInputAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> items = new ArrayList<>();
    /**
     * Adapter position of the highlighted slot; a value past the last slot highlights none.
     */
    int selected = 0;
    CharacterSelectListener listener;

    public NameInputAdapter(CharacterSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_name_input_character, parent, false);
        return new InputCharHolder(view);
    }

    public void setItems(List<String> arrayList) {
        this.items.clear();
        this.items.addAll(arrayList);
        this.notifyDataSetChanged();
        // Set after notifyDataSetChanged, which only requests a rebind, so the redrawn rows
        // already see the first slot selected.
        this.selected = 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InputCharHolder) {
            InputCharHolder inputCharHolder = (InputCharHolder) holder;
            // Both branches set background and cover because holders are recycled and would
            // otherwise keep the previous slot's look; INVISIBLE keeps the cover's space in the
            // layout.
            if (position == selected) {
                // selected: pressed background, cover shown
                inputCharHolder.textView.setBackgroundResource(R.drawable.check_name_input_character_bg_pressed);
                inputCharHolder.cover.setVisibility(View.VISIBLE);
            } else {
                // not selected: normal background, cover hidden
                inputCharHolder.textView.setBackgroundResource(R.drawable.check_name_input_character_bg_normal);
                inputCharHolder.cover.setVisibility(View.INVISIBLE);
            }
            String item = items.get(position);
            // placeholder use blank
            if ("init".equalsIgnoreCase(item))
                inputCharHolder.textView.setText("");
            else 
                inputCharHolder.textView.setText(item);

            inputCharHolder.textView.setOnClickListener(new InputCharClickListener(this, holder));
        }
    }

    public void updateItem(String character, int position) {
        if (position >= 0 && position < items.size()) {
            // Out-of-range positions are ignored. Example with 4 slots: updateItem("A", 1) fills
            // slot 1 and selects slot 2; updateItem at position 3 sets selected to 4, so no slot
            // is highlighted.
            items.set(position, character);
            this.selected = position + 1;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class InputCharHolder extends RecyclerView.ViewHolder {
        TextView textView;
        View cover;

        InputCharHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.edt_character);
            cover = itemView.findViewById(R.id.cover);
        }
    }

}
