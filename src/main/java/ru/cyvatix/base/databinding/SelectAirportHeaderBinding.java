/*
 * Binds a header layout that is a single TextView. The root is the header text itself, so bind
 * needs no lookup and fails only on a null or non-TextView root.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class SelectAirportHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SelectAirportHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAirportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAirportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the header is returned detached for the caller to place. With
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.select_airport_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAirportHeaderBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast below, because casting null succeeds, and
    // reach the constructor as a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textHeader = (TextView) rootView;

    return new SelectAirportHeaderBinding((TextView) rootView, textHeader);
  }
}
