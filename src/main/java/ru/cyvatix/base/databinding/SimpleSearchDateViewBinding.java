/*
 * Binds the simple search date view by inflating it into a caller-supplied parent, which then
 * serves as the binding root. bind requires the remove-return button, the calendar-type icon and
 * the date text, checked in that order.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.bruimafia.officialtickets.R;

public final class SimpleSearchDateViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SimpleSearchDateViewBinding(@NonNull View rootView, @NonNull ImageButton btnRemoveReturn,
      @NonNull ImageView ivCalendarType, @NonNull TextView tvDate) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSearchDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are attached to parent and parent becomes the root, so a null parent is rejected
    // before inflation with message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.simple_search_date_view, parent);
    // bind searches all of parent, including any children it held before this call.
    return bind(parent);
  }

  @NonNull
  public static SimpleSearchDateViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports its ID.
    int id;
    missingId: {
      id = R.id.btnRemoveReturn;
      ImageButton btnRemoveReturn = rootView.findViewById(id);
      if (btnRemoveReturn == null) {
        break missingId;
      }

      id = R.id.ivCalendarType;
      ImageView ivCalendarType = rootView.findViewById(id);
      if (ivCalendarType == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new SimpleSearchDateViewBinding(rootView, btnRemoveReturn, ivCalendarType, tvDate);
    }
    // Example: with btnRemoveReturn and ivCalendarType present but tvDate absent, id is
    // R.id.tvDate when the block exits, so the message names tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
