/*
 * Adds the city-picker service layout's views straight into a given parent and then binds against
 * that parent. The binding checks that the parent contains a service image view and a service text
 * view. Only the root is kept.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.bruimafia.officialtickets.R;

public final class ViewCityPickerServiceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewCityPickerServiceBinding(@NonNull View rootView,
      @NonNull ImageView serviceImageView, @NonNull TextView serviceTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCityPickerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null; inflate(layout, parent) attaches the inflated views to it, and
    // bind then searches the parent, so the parent becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_city_picker_service, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCityPickerServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.serviceImageView;
      ImageView serviceImageView = rootView.findViewById(id);
      if (serviceImageView == null) {
        break missingId;
      }

      id = R.id.serviceTextView;
      TextView serviceTextView = rootView.findViewById(id);
      if (serviceTextView == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view that contains both ids can be
      // bound.
      return new ViewCityPickerServiceBinding(rootView, serviceImageView, serviceTextView);
    }
    // A break above leaves id on the failed lookup, which names it here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
