/*
 * Builds a typed handle over the select-airport progress bar layout. Both inflate overloads end in
 * bind, which requires the ActivityIndicator with ID pb_destination_fragment_location_text under
 * the root. A layout lacking that indicator therefore fails with a NullPointerException instead of
 * yielding a binding, and a successful binding exposes the root through getRoot.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.ui.views.ActivityIndicator;
import ru.bruimafia.officialtickets.R;

public final class SelectAirportProgressBarViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public SelectAirportProgressBarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityIndicator pbDestinationFragmentLocationText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAirportProgressBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAirportProgressBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and adding the
    // view afterwards keeps one path for both cases; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.select_airport_progress_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAirportProgressBarViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports its ID.
    int id;
    missingId: {
      id = R.id.pb_destination_fragment_location_text;
      ActivityIndicator pbDestinationFragmentLocationText = rootView.findViewById(id);
      if (pbDestinationFragmentLocationText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new SelectAirportProgressBarViewBinding((RelativeLayout) rootView,
          pbDestinationFragmentLocationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
