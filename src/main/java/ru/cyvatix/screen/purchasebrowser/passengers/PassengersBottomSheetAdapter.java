/*
 * Shows a checkable list of saved passengers in a bottom sheet and records which ones the user
 * ticks. The adapter holds two lists. The caller fills passengers, which drives getItemCount and
 * binding. selectedPassengers is read on each bind to restore a checkbox, and the row click
 * handler adds to it or removes from it. Callers read selectedPassengers to learn the choice, and
 * they must notify the adapter themselves after changing passengers, because nothing here does.
 */
package ru.cyvatix.screen.purchasebrowser.passengers;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.cyvatix.core.R;
import ru.cyvatix.db.objects.PersonalInfo;

public class PassengersBottomSheetAdapter extends RecyclerView.Adapter {
    /**
     * Source rows, matched to adapter positions by index; the adapter reads this list but never
     * changes it.
     */
    public final List<PersonalInfo> passengers = new ArrayList<>();
    /**
     * Checked passengers in the order they were ticked; contains and remove test membership by
     * equals, so this relies on PersonalInfo equality.
     */
    public final List<PersonalInfo> selectedPassengers = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(ru.bruimafia.officialtickets.R.layout.passenger_bottom_sheet_item, parent, false);
        return new PassengerViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        PassengerViewHolder passengerViewHolder = (PassengerViewHolder) holder;
        final PersonalInfo passengerInfo = passengers.get(position);
        passengerViewHolder.name.setText(passengerInfo.getLastName() + " " + passengerInfo.getFirstName());


        // A zero id means there is no label for this document type, so the line is hidden with
        // GONE instead of showing empty text.
        int documentStringId = PersonalInfo.getDocumentStringId(passengers.get(position).getDocumentType());
        if (documentStringId != 0) {
            passengerViewHolder.document.setText(documentStringId);
            passengerViewHolder.document.setVisibility(View.VISIBLE);
        } else {
            passengerViewHolder.document.setVisibility(View.GONE);
        }
        // Restores the check state from the list on every bind, because a recycled holder keeps
        // the checkbox state of the row it showed before.
        passengerViewHolder.checkBox.setChecked(selectedPassengers.contains(passengerInfo));
        // Rebinding replaces this listener, so a click always acts on the passenger bound last;
        // flipping the box first and then reading it keeps the list in step with what is shown.
        passengerViewHolder.itemView.setOnClickListener(v -> {
            passengerViewHolder.checkBox.setChecked(!passengerViewHolder.checkBox.isChecked());
            if (passengerViewHolder.checkBox.isChecked()) {
                selectedPassengers.add(passengerInfo);
            } else {
                selectedPassengers.remove(passengerInfo);
            }
        });

        passengerViewHolder.icon.setImageResource(
                getDrawableByDocumentType(passengerInfo.getDocumentType().ordinal())
        );
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    public static final class PassengerViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView document;
        public final CheckBox checkBox;
        public final ImageView icon;

        public PassengerViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.name);
            this.document = view.findViewById(ru.bruimafia.officialtickets.R.id.document_type);
            this.checkBox = view.findViewById(R.id.checkbox);
            this.icon = view.findViewById(R.id.ivIcon);
        }
    }

    // Picks the icon by the ordinal of the passenger's document type.
    private int getDrawableByDocumentType(int documentTypeOrdinal) {
        // Ordinals follow the enum's declaration order: 1 gives the passport icon, 3 the
        // birth-certificate icon, and any other value, such as 0 or 2, falls to the
        // travel-passport icon.
        switch (documentTypeOrdinal) {
            case 1: {
                return R.drawable.ic_doc_passport;
            }
            case 3: {
                return R.drawable.ic_doc_birth_cert;
            }
            default: {
                return R.drawable.ic_doc_travel_passport;
            }
        }
    }
}
