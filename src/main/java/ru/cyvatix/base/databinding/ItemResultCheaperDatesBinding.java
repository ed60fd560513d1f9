/*
 * Binds the cheaper-dates result card: a CardView root holding a calendar icon and four texts.
 * bind checks five ids in order and throws on the first one missing; otherwise it wraps the root.
 * Four of the ids come from the app R class and one from the core R class. Only the root is
 * stored.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ItemResultCheaperDatesBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ItemResultCheaperDatesBinding(@NonNull CardView rootView, @NonNull ImageView ivCalendar,
      @NonNull TextView tvApplyCard, @NonNull TextView tvCalendarDate,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    // The child views are checked by bind but not kept, so callers reach them through rootView.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultCheaperDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultCheaperDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params while the
    // returned view stays the card root.
    View root = inflater.inflate(R.layout.item_result_cheaper_dates, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultCheaperDatesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.ivCalendar;
      ImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.tvApplyCard;
      TextView tvApplyCard = rootView.findViewById(id);
      if (tvApplyCard == null) {
        break missingId;
      }

      id = R.id.tvCalendarDate;
      TextView tvCalendarDate = rootView.findViewById(id);
      if (tvCalendarDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // tvTitle resolves through ru.cyvatix.core.R while the other ids come from the app R. The
      // layout must declare that same id.
      id = ru.cyvatix.core.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException unless the
      // root is a CardView.
      return new ItemResultCheaperDatesBinding((CardView) rootView, ivCalendar, tvApplyCard,
          tvCalendarDate, tvDescription, tvTitle);
    }
    // Example: if only tvCalendarDate is absent, the loop stops at the third lookup, and the
    // message ends with package:id/tvCalendarDate. tvDescription and tvTitle are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
