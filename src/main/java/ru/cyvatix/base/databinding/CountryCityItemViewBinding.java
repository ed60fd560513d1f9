/*
 * Binds country_city_item_view, a ConstraintLayout root holding three required TextViews:
 * tvAirportName, tvBottomSubname and tvIata. bind checks them in that order and throws with the
 * resource name of the first one missing. rootContainer is not a separate view but the root
 * itself, so the constructor receives the same ConstraintLayout twice.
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

public final class CountryCityItemViewBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  public CountryCityItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView tvAirportName,
      @NonNull TextView tvBottomSubname, @NonNull TextView tvIata) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only gives layout params; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.country_city_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCityItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before a missing child can be reported.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tvAirportName;
      TextView tvAirportName = (TextView) rootView.findViewById(id);
      if (tvAirportName == null) {
        break missingId;
      }

      id = R.id.tvBottomSubname;
      TextView tvBottomSubname = (TextView) rootView.findViewById(id);
      if (tvBottomSubname == null) {
        break missingId;
      }

      id = R.id.tvIata;
      TextView tvIata = (TextView) rootView.findViewById(id);
      if (tvIata == null) {
        break missingId;
      }

      return new CountryCityItemViewBinding((ConstraintLayout) rootView, rootContainer, tvAirportName,
          tvBottomSubname, tvIata);
    }
    // Example: with tvIata missing, the first two lookups pass and id is left at R.id.tvIata, so
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
