/*
 * Binds the item_flight_info_disclaimer layout, whose root is the disclaimer TextView itself, so
 * bind only checks for null and casts.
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

public final class ItemFlightInfoDisclaimerBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemFlightInfoDisclaimerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightInfoDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightInfoDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand, so the TextView root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.item_flight_info_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightInfoDisclaimerBinding bind(@NonNull View rootView) {
    // Casting null throws nothing, so without this check a null root would reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    TextView tvDisclaimer = (TextView) rootView;

    return new ItemFlightInfoDisclaimerBinding(tvDisclaimer);
  }
}
