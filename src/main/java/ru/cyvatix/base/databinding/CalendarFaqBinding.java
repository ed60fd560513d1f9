/*
 * Holds the calendar_faq layout's LinearLayout root and nothing else; bind does no child lookups,
 * so any layout binds as long as its root is a LinearLayout.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class CalendarFaqBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public CalendarFaqBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true the view is added
    // afterwards, so a null parent then throws.
    View root = inflater.inflate(R.layout.calendar_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFaqBinding bind(@NonNull View rootView) {
    // A null root is rejected here, because casting null to LinearLayout would succeed and store
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CalendarFaqBinding((LinearLayout) rootView);
  }
}
