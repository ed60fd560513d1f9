/*
 * Binds the trip_class_view layout, whose root is a TripClassView containing two RadioButtons.
 * bind checks rbBusiness and then rbEconomy. It builds the binding only when both are present, and
 * otherwise throws naming the first missing id.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.searchform.passtripclass.view.TripClassView;
import ru.bruimafia.officialtickets.R;

public final class TripClassViewBinding implements ViewBinding {
  @NonNull
  public final TripClassView rootView;

  public TripClassViewBinding(@NonNull TripClassView rootView,
      @NonNull RadioButton rbBusiness, @NonNull RadioButton rbEconomy) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TripClassViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripClassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.trip_class_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripClassViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the exception after the block can report exactly
      // which button was not found, for example rbEconomy when only rbBusiness exists.
      id = R.id.rbBusiness;
      RadioButton rbBusiness = rootView.findViewById(id);
      if (rbBusiness == null) {
        break missingId;
      }

      id = R.id.rbEconomy;
      RadioButton rbEconomy = rootView.findViewById(id);
      if (rbEconomy == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a TripClassView. Any other root type throws
      // ClassCastException.
      return new TripClassViewBinding((TripClassView) rootView,
          rbBusiness, rbEconomy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
