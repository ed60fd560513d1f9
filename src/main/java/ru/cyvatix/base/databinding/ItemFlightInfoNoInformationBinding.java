/*
 * Binds the item_flight_info_no_information layout, whose root is a single TextView that serves as
 * the whole item, so bind does no child lookup.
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

public final class ItemFlightInfoNoInformationBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemFlightInfoNoInformationBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightInfoNoInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightInfoNoInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to the parent only when asked, so bind sees the
    // TextView. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_flight_info_no_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightInfoNoInformationBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check turns a null root into an exception named
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    TextView tvNoInfo = (TextView) rootView;

    return new ItemFlightInfoNoInformationBinding(tvNoInfo);
  }
}
