/*
 * Wraps the item_flight_info_amenities layout, a LinearLayout root with a services container, in a
 * ViewBinding. inflate hands the tree to bind. bind exposes the root a second time as rootLayout
 * and requires servicesListContainer by id before it builds the binding.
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

public final class ItemFlightInfoAmenitiesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemFlightInfoAmenitiesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout servicesListContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightInfoAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightInfoAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand, so bind sees the
    // LinearLayout root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_flight_info_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightInfoAmenitiesBinding bind(@NonNull View rootView) {
    // The root itself is also exposed as a layout; the services container is required.
    LinearLayout rootLayout = (LinearLayout) rootView;

    // Holds the id being looked up so the message can name it after a break; with only one lookup,
    // a failure always reports servicesListContainer.
    int id;
    missingId: {
      // The cast runs before this check, so a root of another type fails with ClassCastException
      // before any id is checked.
      id = R.id.servicesListContainer;
      LinearLayout servicesListContainer = rootView.findViewById(id);
      if (servicesListContainer == null) {
        break missingId;
      }

      return new ItemFlightInfoAmenitiesBinding((LinearLayout) rootView, rootLayout,
          servicesListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
