/*
 * Binds the simple search places view by inflating it into a caller-supplied parent, which becomes
 * the binding root. bind requires the arrival and departure direction views and the switch icon,
 * checked in that order, and throws on the first one missing.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.cyvatix.screen.searchform.rootsearchform.view.SearchFormDirectionView;
import ru.bruimafia.officialtickets.R;

public final class SimpleSearchPlacesViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SimpleSearchPlacesViewBinding(@NonNull View rootView,
      @NonNull SearchFormDirectionView flArrival, @NonNull SearchFormDirectionView flDeparture,
      @NonNull ImageView ivSwitch) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSearchPlacesViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with message "parent", since the views are attached to it
    // and it becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.simple_search_places_view, parent);
    // The two-argument inflate with a non-null root attaches the views to parent, and bind then
    // searches parent's whole tree.
    return bind(parent);
  }

  @NonNull
  public static SimpleSearchPlacesViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports its ID.
    int id;
    missingId: {
      id = R.id.flArrival;
      // flArrival is checked before flDeparture, so when both are missing the message names
      // flArrival.
      SearchFormDirectionView flArrival = rootView.findViewById(id);
      if (flArrival == null) {
        break missingId;
      }

      id = R.id.flDeparture;
      SearchFormDirectionView flDeparture = rootView.findViewById(id);
      if (flDeparture == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      return new SimpleSearchPlacesViewBinding(rootView, flArrival, flDeparture, ivSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
