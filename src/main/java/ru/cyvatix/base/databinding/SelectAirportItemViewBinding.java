/*
 * Binds an airport list item whose ConstraintLayout root also serves as airportSelectedGroup. The
 * root must contain four TextViews: tvAirportName, tvBottomSubname, tvDistanceToAirport and
 * tvIata. bind checks them in that order and throws with the first one missing, so the error
 * reports a single id even when several are absent.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class SelectAirportItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SelectAirportItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout airportSelectedGroup, @NonNull TextView tvAirportName,
      @NonNull TextView tvBottomSubname, @NonNull TextView tvDistanceToAirport,
      @NonNull TextView tvIata) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAirportItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAirportItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only on request; true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.select_airport_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAirportItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // The group is the root itself, so no lookup is needed. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is checked.
      ConstraintLayout airportSelectedGroup = (ConstraintLayout) rootView;

      // Each null check in this sequence exits the block with id already set to the view just
      // sought.
      id = R.id.tvAirportName;
      TextView tvAirportName = rootView.findViewById(id);
      if (tvAirportName == null) {
        break missingId;
      }

      id = R.id.tvBottomSubname;
      TextView tvBottomSubname = rootView.findViewById(id);
      if (tvBottomSubname == null) {
        break missingId;
      }

      id = R.id.tvDistanceToAirport;
      TextView tvDistanceToAirport = rootView.findViewById(id);
      if (tvDistanceToAirport == null) {
        break missingId;
      }

      id = R.id.tvIata;
      TextView tvIata = rootView.findViewById(id);
      if (tvIata == null) {
        break missingId;
      }

      return new SelectAirportItemViewBinding((ConstraintLayout) rootView,
          airportSelectedGroup, tvAirportName, tvBottomSubname, tvDistanceToAirport, tvIata);
    }
    // For example, if tvDistanceToAirport is missing while tvIata exists, id is
    // R.id.tvDistanceToAirport, and its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
