/*
 * Binds a list of TypoModel rows to checkbox-and-label items in a RecyclerView. Each row's checked
 * flag lives in the model, so tapping a row toggles the checkbox and writes the new state back.
 * Rebinding a recycled view restores that state from the model, and callers read the same list to
 * see what was ticked.
 */
package ru.cyvatix.ui.dialogs.airlines;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.cyvatix.ui.dialogs.airlines.model.TypoModel;
import ru.bruimafia.officialtickets.R;

public class TypoModelAdapter extends RecyclerView.Adapter {

    public List<TypoModel> items;

    public TypoModelAdapter(List<TypoModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items must not be null, since its size is read directly.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final TypoModel typoModel = items.get(position);

        viewHolder.checkBox.setChecked(typoModel.checked);
        viewHolder.textView.setText(typoModel.text);

        // The listener is replaced on every bind, so a recycled view always toggles the model at
        // its current position.
        viewHolder.itemView.setOnClickListener(view -> {
            viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
            typoModel.checked = viewHolder.checkBox.isChecked();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View pricingItem = inflater.inflate(R.layout.view_airlines_typo, parent, false);

        return new ViewHolder(pricingItem);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(ru.cyvatix.core.R.id.checkbox);
            textView = itemView.findViewById(R.id.textview);
        }
    }
}
