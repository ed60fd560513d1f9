/*
 * Binds the airport selection layout, in which only the rvSelectedAirport list is required.
 * appBar, autocompletePhoneView, selectAirportTabletHeader and toolbar are looked up without
 * checks and may come back null. inflate yields an unattached root, adds it on request, and passes
 * it to bind, which throws with the rvSelectedAirport name if the list is absent.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import ru.cyvatix.core.R;
import ru.cyvatix.screen.airportselector.autocompleteairport.view.AutocompletePhoneView;
import ru.cyvatix.screen.airportselector.autocompleteairport.view.AutocompleteTabletView;

public final class SelectAirportFragmentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SelectAirportFragmentBinding(@NonNull View rootView, @Nullable AppBar appBar,
      @Nullable AutocompletePhoneView autocompletePhoneView,
      @NonNull RecyclerView rvSelectedAirport,
      @Nullable AutocompleteTabletView selectAirportTabletHeader, @Nullable AsToolbar toolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAirportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAirportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the app's R class, while the appBar and toolbar ids come from the
    // core R imported here.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.select_airport_fragment,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAirportFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // With no null check, a missing appBar gives null rather than an exception; the same holds
      // for the phone view, tablet header and toolbar.
      id = R.id.appBar;
      AppBar appBar = rootView.findViewById(id);

      id = ru.bruimafia.officialtickets.R.id.autocompletePhoneView;
      AutocompletePhoneView autocompletePhoneView = rootView.findViewById(id);

      id = ru.bruimafia.officialtickets.R.id.rvSelectedAirport;
      // This is the only required view; without it, bind leaves the block with id set to
      // rvSelectedAirport.
      RecyclerView rvSelectedAirport = rootView.findViewById(id);
      if (rvSelectedAirport == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.select_airport_tablet_header;
      // The phone and tablet autocomplete views are looked up independently, so either, both or
      // neither may be null.
      AutocompleteTabletView selectAirportTabletHeader = rootView.findViewById(id);

      id = R.id.toolbar;
      AsToolbar toolbar = rootView.findViewById(id);

      // The root is passed as a plain View with no cast, so any root type is accepted.
      return new SelectAirportFragmentBinding(rootView, appBar, autocompletePhoneView,
          rvSelectedAirport, selectAirportTabletHeader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
