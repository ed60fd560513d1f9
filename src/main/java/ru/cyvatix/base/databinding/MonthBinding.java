/*
 * Binds the month layout rooted in a MonthView. bind finds the average-price and title TextViews,
 * the CalendarGridView and the week_days include, then builds a nested CalendarWeekDaysViewBinding
 * for that include. The search stops at the first missing id, and only the root is stored.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.calendar.view.CalendarGridView;
import ru.cyvatix.screen.calendar.view.MonthView;
import ru.bruimafia.officialtickets.R;

public final class MonthBinding implements ViewBinding {
  @NonNull
  public final MonthView rootView;

  public MonthBinding(@NonNull MonthView rootView, @NonNull TextView avgPrice,
      @NonNull CalendarGridView calendarGrid, @NonNull TextView title,
      @NonNull CalendarWeekDaysViewBinding weekDays) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avg_price;
      TextView avgPrice = rootView.findViewById(id);
      if (avgPrice == null) {
        break missingId;
      }

      id = R.id.calendar_grid;
      CalendarGridView calendarGrid = rootView.findViewById(id);
      if (calendarGrid == null) {
        break missingId;
      }

      // title's id is read from androidx.work.R rather than from the app's R.
      id = androidx.work.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.week_days;
      // Fetched as a plain View because it is the root of an included layout with its own binding
      // class.
      View weekDays = rootView.findViewById(id);
      if (weekDays == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a child missing inside week_days throws from there
      // with that child's id.
      CalendarWeekDaysViewBinding binding_weekDays = CalendarWeekDaysViewBinding.bind(weekDays);

      // The MonthView cast happens only after every lookup has passed.
      return new MonthBinding((MonthView) rootView, avgPrice, calendarGrid, title, binding_weekDays
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
