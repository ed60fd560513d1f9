/*
 * Wraps the item_result_metropoly layout, whose root is itself the MetropolitanSwitchModeView, so
 * bind looks up no children and only checks and casts the root.
 */
package cyvatix.flights.search.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyvatix.flights.search.results.metropolitan.MetropolitanSwitchModeView;

import ru.cyvatix.core.R;

public final class ItemResultMetropolyBinding implements ViewBinding {
  @NonNull
  public final MetropolitanSwitchModeView rootView;

  public ItemResultMetropolyBinding(@NonNull MetropolitanSwitchModeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultMetropolyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultMetropolyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added afterwards with
    // addView.
    View root = inflater.inflate(R.layout.item_result_metropoly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultMetropolyBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with message rootView
    // instead of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ItemResultMetropolyBinding((MetropolitanSwitchModeView) rootView);
  }
}
