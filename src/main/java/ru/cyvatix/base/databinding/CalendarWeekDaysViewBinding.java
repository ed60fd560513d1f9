/*
 * Binds the calendar_week_days_view layout, whose root is a WeekDaysRowView; no child views are
 * looked up, so bind only checks the root for null and casts it.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.calendar.view.WeekDaysRowView;
import ru.bruimafia.officialtickets.R;

public final class CalendarWeekDaysViewBinding implements ViewBinding {
  @NonNull public final WeekDaysRowView rootView;

  /**
   * weekDaysRowView is the same object as rootView, since bind passes the root for both.
   */
  public CalendarWeekDaysViewBinding(@NonNull WeekDaysRowView rootView,
      @NonNull WeekDaysRowView weekDaysRowView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekDaysViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekDaysViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws, because this call never
    // attaches.
    View root = inflater.inflate(R.layout.calendar_week_days_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekDaysViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a WeekDaysRowView.
    WeekDaysRowView rootView2 = (WeekDaysRowView) rootView;

    return new CalendarWeekDaysViewBinding(rootView2, rootView2);
  }
}
