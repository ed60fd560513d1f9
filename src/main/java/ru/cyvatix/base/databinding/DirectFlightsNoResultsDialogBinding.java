/*
 * Binds a dialog layout with a LinearLayout root that must contain two week views, one for
 * departure dates and one for return dates. inflate loads the layout and calls bind, which checks
 * both ids in order and throws an exception naming the first one missing; only the root is stored.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.searching.view.DirectFlightsWeekView;
import ru.bruimafia.officialtickets.R;

public final class DirectFlightsNoResultsDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DirectFlightsNoResultsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DirectFlightsWeekView wvDepartureDates,
      @NonNull DirectFlightsWeekView wvReturnDates) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectFlightsNoResultsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectFlightsNoResultsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.direct_flights_no_results_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectFlightsNoResultsDialogBinding bind(@NonNull View rootView) {
    // id keeps the first required view that was not found
    int id;
    // If wvDepartureDates is absent, the block breaks with id still set to it, so wvReturnDates is
    // never looked up and the message names the departure view.
    missingId: {
      id = R.id.wvDepartureDates;
      DirectFlightsWeekView wvDepartureDates = rootView.findViewById(id);
      if (wvDepartureDates == null) {
        break missingId;
      }

      id = R.id.wvReturnDates;
      DirectFlightsWeekView wvReturnDates = rootView.findViewById(id);
      if (wvReturnDates == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DirectFlightsNoResultsDialogBinding((LinearLayout) rootView, wvDepartureDates,
          wvReturnDates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
