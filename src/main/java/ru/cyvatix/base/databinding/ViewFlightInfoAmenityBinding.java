/*
 * Inflates the flight-info amenity layout directly into a given parent and binds against that
 * parent. It checks that the parent contains an icon, a subtitle text and a title text. The ids
 * come from three different R classes, so the layout must declare exactly those ids. Only the root
 * view is kept.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.work.R;

import java.util.Objects;

public final class ViewFlightInfoAmenityBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewFlightInfoAmenityBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightInfoAmenityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required: inflating with a non-null root attaches the views to it, and bind
    // then searches the parent as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(ru.bruimafia.officialtickets.R.layout.view_flight_info_amenity, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFlightInfoAmenityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon id comes from the imported R, and titleText comes from ru.cyvatix.core.R. Each
      // must match the id in the inflated layout.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The app's R is written out in full because the simple name R here refers to the imported
      // class.
      id = ru.bruimafia.officialtickets.R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ru.cyvatix.core.R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is stored as a plain View, so no cast constrains its type.
      return new ViewFlightInfoAmenityBinding(rootView, icon, subtitleText, titleText);
    }
    // The message names the id held when the break left the block, which is the first view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
