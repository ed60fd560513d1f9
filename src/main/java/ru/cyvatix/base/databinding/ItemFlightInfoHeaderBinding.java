/*
 * Wraps the item_flight_info_header layout, a LinearLayout root with cabin, flight-number and
 * plane text views, in a ViewBinding. inflate builds the tree, and bind resolves the three
 * children by id, fetching flightNumberText as the custom NewAutoResizeTextView. bind fails on the
 * first child that is absent.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.ui.views.NewAutoResizeTextView;
import ru.bruimafia.officialtickets.R;

public final class ItemFlightInfoHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemFlightInfoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cabinInfoText, @NonNull NewAutoResizeTextView flightNumberText,
      @NonNull TextView planeInfoText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and attached afterwards, so the
    // returned root is the LinearLayout. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flight_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightInfoHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cabinInfoText;
      TextView cabinInfoText = rootView.findViewById(id);
      if (cabinInfoText == null) {
        break missingId;
      }

      id = R.id.flightNumberText;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment instead of taking the missing-id path.
      NewAutoResizeTextView flightNumberText = rootView.findViewById(id);
      if (flightNumberText == null) {
        break missingId;
      }

      id = R.id.planeInfoText;
      TextView planeInfoText = rootView.findViewById(id);
      if (planeInfoText == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded; the root cast requires the
      // layout root to be a LinearLayout.
      return new ItemFlightInfoHeaderBinding((LinearLayout) rootView, cabinInfoText, flightNumberText, planeInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
