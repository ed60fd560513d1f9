/*
 * RecyclerView adapter that shows AutofillData entries as single text rows and passes taps to a
 * listener. Each row is inflated from view_autofill. bind casts the row's root to TextView and
 * sets its text to the entry name with the first letter capitalized. Item count and positions come
 * straight from the list reference given to the constructor.
 */
package ru.cyvatix.screen.devsettings.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.cyvatix.api.autofill.AutofillData;
import ru.cyvatix.utils.StringUtils;
import ru.bruimafia.officialtickets.R;

public class AutofillAdapter extends RecyclerView.Adapter<AutofillAdapter.ViewHolder> {

    public final List<AutofillData> autofillData;
    public AutofillClickListener clickListener;

    public AutofillAdapter(
            List<AutofillData> autofillData,
            AutofillClickListener clickListener) {
        this.autofillData = autofillData;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The last argument is false because RecyclerView attaches the row itself; the parent is
        // used only for layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_autofill, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AutofillData autofillData = this.autofillData.get(position);
        holder.bind(autofillData);
    }

    @Override
    public int getItemCount() {
        return autofillData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

        }

        private void bind(AutofillData data) {
            // Throws ClassCastException if the root of view_autofill is not a TextView.
            TextView itemView = (TextView) this.itemView;

            itemView.setText(StringUtils.capitalizeFirstLetter(data.getName()));
            // The lambda reads clickListener when the click happens, so a listener assigned later
            // also applies to rows already bound.
            itemView.setOnClickListener((view) -> clickListener.onAutofillCheckClick(data));
        }
    }

    public interface AutofillClickListener {

        void onAutofillCheckClick(AutofillData data);
    }

}
