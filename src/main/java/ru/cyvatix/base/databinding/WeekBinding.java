/*
 * Wraps the week layout, whose root is a CalendarRowView, with no child views looked up. inflate
 * optionally adds the root to parent and passes it to bind. bind only checks for null and casts.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.cyvatix.screen.calendar.view.CalendarRowView;
import ru.bruimafia.officialtickets.R;

public final class WeekBinding implements ViewBinding {
  @NonNull
  public final CalendarRowView rootView;

  public WeekBinding(@NonNull CalendarRowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekBinding bind(@NonNull View rootView) {
    // With no IDs to look up there is no missing-ID path. A null root fails here with a
    // NullPointerException whose message is "rootView", and a root that is not a CalendarRowView
    // fails at the cast.
    Objects.requireNonNull(rootView, "rootView");
    return new WeekBinding((CalendarRowView) rootView);
  }
}
