/*
 * Wraps the price_map_alert layout, a view with two AppCompatButtons, in a typed binding. inflate
 * creates the layout unattached, optionally adds it to a parent, and passes its root to bind. bind
 * requires both buttons and throws NullPointerException naming the first one not found.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class PriceMapAlertBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public PriceMapAlertBinding(@NonNull View rootView,
      @NonNull AppCompatButton btnPriceMapAlertMaps,
      @NonNull AppCompatButton btnPriceMapAlertServices) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceMapAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not applied, and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceMapAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type without adding the view. addView below then attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.price_map_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceMapAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The maps button is checked first, then the services button, and both must exist.
      id = R.id.btnPriceMapAlertMaps;
      AppCompatButton btnPriceMapAlertMaps = rootView.findViewById(id);
      if (btnPriceMapAlertMaps == null) {
        break missingId;
      }

      id = R.id.btnPriceMapAlertServices;
      AppCompatButton btnPriceMapAlertServices = rootView.findViewById(id);
      if (btnPriceMapAlertServices == null) {
        break missingId;
      }

      return new PriceMapAlertBinding(rootView, btnPriceMapAlertMaps, btnPriceMapAlertServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
