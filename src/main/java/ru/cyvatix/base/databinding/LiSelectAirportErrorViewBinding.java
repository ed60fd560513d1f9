/*
 * Binds li_select_airport_error_view, whose root is itself the TextView used as the error view, so
 * bind needs no child lookup.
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

public final class LiSelectAirportErrorViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LiSelectAirportErrorViewBinding(@NonNull TextView rootView, @NonNull TextView errorView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSelectAirportErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSelectAirportErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_select_airport_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSelectAirportErrorViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds and there is no findViewById call to fail;
    // without this check a null would reach the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView errorView = (TextView) rootView;

    // The same TextView fills both the root and the errorView parameters.
    return new LiSelectAirportErrorViewBinding(errorView, errorView);
  }
}
