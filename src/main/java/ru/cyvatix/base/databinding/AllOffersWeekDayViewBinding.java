/*
 * Binds the all_offers_week_day_view layout by inflating it directly into a required parent and
 * then binding that parent, not a new root. bind needs weekDayTextView somewhere under the view it
 * is given, or it throws a NullPointerException naming that id.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.bruimafia.officialtickets.R;

public final class AllOffersWeekDayViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public AllOffersWeekDayViewBinding(@NonNull View rootView, @NonNull TextView weekDayTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AllOffersWeekDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated content to parent. The binding's rootView is
    // therefore parent itself, and no cast is applied.
    inflater.inflate(R.layout.all_offers_week_day_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AllOffersWeekDayViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView weekDayTextView = rootView.findViewById(R.id.weekDayTextView);
      if (weekDayTextView == null) {
        id = R.id.weekDayTextView;
        break missingId;
      }

      return new AllOffersWeekDayViewBinding(rootView, weekDayTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
