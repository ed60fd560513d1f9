/*
 * Inflates the week_day_view layout and wraps its root in a binding. Both inflate overloads end in
 * bind. bind first checks that the root holds the two required child views, then casts the root to
 * WeekDayView; getRoot hands that root back.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.ui.views.weekdays.WeekDayBackground;
import ru.cyvatix.ui.views.weekdays.WeekDayView;
import ru.bruimafia.officialtickets.R;

public final class WeekDayViewBinding implements ViewBinding {
  @NonNull
  public final WeekDayView rootView;

  public WeekDayViewBinding(@NonNull WeekDayView rootView,
      @NonNull WeekDayBackground backgroundView, @NonNull TextView weekDayTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflated root gets no layout params generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens explicitly below, and with
    // attachToParent true the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.week_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekDayViewBinding bind(@NonNull View rootView) {
    // id always holds the last identifier looked up, so when the labeled block is left early the
    // exception names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.backgroundView;
      WeekDayBackground backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.weekDayTextView;
      TextView weekDayTextView = rootView.findViewById(id);
      if (weekDayTextView == null) {
        break missingId;
      }

      // The inflated root itself must be a WeekDayView; any other root type fails here with
      // ClassCastException.
      return new WeekDayViewBinding((WeekDayView) rootView, backgroundView, weekDayTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
