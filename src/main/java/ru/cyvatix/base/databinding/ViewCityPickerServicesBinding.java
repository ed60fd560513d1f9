/*
 * Binds the city-picker services layout, a ConstraintLayout that holds four CityPickerServiceView
 * children and a Flow helper. The inflate overloads create the layout, attach it only on request,
 * and call bind. bind finds the children one at a time and treats the root as the container. It
 * throws NullPointerException for the first id that is absent, so every service view and the Flow
 * must be present. The binding keeps only the root.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.searchform.openjaw.view.CityPickerServiceView;
import ru.bruimafia.officialtickets.R;

public final class ViewCityPickerServicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewCityPickerServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CityPickerServiceView anywhereView, @NonNull ConstraintLayout containerLayout,
      @NonNull Flow flow, @NonNull CityPickerServiceView multicityView,
      @NonNull CityPickerServiceView vsepokaView, @NonNull CityPickerServiceView weekendsView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCityPickerServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCityPickerServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below; with attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.view_city_picker_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCityPickerServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order: anywhere, flow, multicity, vsepoka, weekends. The first
      // absent one decides the error.
      id = R.id.anywhereView;
      CityPickerServiceView anywhereView = rootView.findViewById(id);
      if (anywhereView == null) {
        break missingId;
      }

      // containerLayout is the root itself, taken by cast rather than by findViewById, so it never
      // takes the missing-id path; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The Flow helper lives in the same ConstraintLayout and is required like the four service
      // views.
      id = R.id.flow;
      Flow flow = rootView.findViewById(id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.multicityView;
      CityPickerServiceView multicityView = rootView.findViewById(id);
      if (multicityView == null) {
        break missingId;
      }

      id = R.id.vsepokaView;
      CityPickerServiceView vsepokaView = rootView.findViewById(id);
      if (vsepokaView == null) {
        break missingId;
      }

      id = R.id.weekendsView;
      CityPickerServiceView weekendsView = rootView.findViewById(id);
      if (weekendsView == null) {
        break missingId;
      }

      // The same object is passed as both the root and containerLayout.
      return new ViewCityPickerServicesBinding(containerLayout, anywhereView, containerLayout,
          flow, multicityView, vsepokaView, weekendsView);
    }
    // Only a failed lookup reaches this line, with id left on the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
