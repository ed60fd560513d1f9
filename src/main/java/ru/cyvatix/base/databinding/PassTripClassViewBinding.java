/*
 * Wraps the passengers and trip class layout, a ScrollView holding a close button, three passenger
 * count views and an included trip class container. inflate inflates detached, attaches on request
 * and calls bind. bind checks the five views in order and then binds the included container with
 * TripClassViewBinding before building this binding.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.searchform.passtripclass.view.PassengerCountChangeView;
import ru.bruimafia.officialtickets.R;

public final class PassTripClassViewBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  public PassTripClassViewBinding(@NonNull final ScrollView rootView,
      @NonNull final AppCompatButton btnClosePassengers,
      @NonNull final PassengerCountChangeView countAdults,
      @NonNull final PassengerCountChangeView countChild,
      @NonNull final PassengerCountChangeView countInfants,
      @NonNull final TripClassViewBinding tripClassContainer) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PassTripClassViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassTripClassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.pass_trip_class_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassTripClassViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnClosePassengers;
      AppCompatButton btnClosePassengers = rootView.findViewById(id);
      if (btnClosePassengers == null) {
        break missingId;
      }

      id = R.id.countAdults;
      PassengerCountChangeView countAdults = rootView.findViewById(id);
      if (countAdults == null) {
        break missingId;
      }

      id = R.id.countChild;
      PassengerCountChangeView countChild = rootView.findViewById(id);
      if (countChild == null) {
        break missingId;
      }

      id = R.id.countInfants;
      PassengerCountChangeView countInfants = rootView.findViewById(id);
      if (countInfants == null) {
        break missingId;
      }

      // Only the container's presence is checked here; its own children are left to
      // TripClassViewBinding.bind.
      id = R.id.tripClassContainer;
      View tripClassContainer = rootView.findViewById(id);
      if (tripClassContainer == null) {
        break missingId;
      }
      // Runs only after all five lookups succeed. Any exception from TripClassViewBinding.bind
      // propagates out of this method unchanged.
      TripClassViewBinding binding_tripClassContainer = TripClassViewBinding.bind(tripClassContainer);

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new PassTripClassViewBinding((ScrollView) rootView, btnClosePassengers, countAdults,
          countChild, countInfants, binding_tripClassContainer);
    }
    // Reports the first missing view by resource name, using the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
