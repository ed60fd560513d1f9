/*
 * Wraps the item_flight_info_punctuality layout, a ConstraintLayout root, in a ViewBinding.
 * inflate builds the tree, and bind resolves the arrival and delay containers, a
 * CircleProgressView and a TimeDelayView by id. bind also passes the root as rootLayout. Lookups
 * run in a fixed order, and the first child that is absent is reported by its resource name.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.ui.views.flightstatsnew.CircleProgressView;
import ru.cyvatix.ui.views.flightstatsnew.TimeDelayView;
import ru.bruimafia.officialtickets.R;

public final class ItemFlightInfoPunctualityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemFlightInfoPunctualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout arrivalPunctualityContainer,
      @NonNull CircleProgressView circleProgressView,
      @NonNull ConstraintLayout delayPunctualityContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull TimeDelayView timeDelayView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightInfoPunctualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightInfoPunctualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand, so bind always gets the
    // item root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flight_info_punctuality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightInfoPunctualityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.arrivalPunctualityContainer;
      ConstraintLayout arrivalPunctualityContainer = rootView.findViewById(id);
      if (arrivalPunctualityContainer == null) {
        break missingId;
      }

      id = R.id.circleProgressView;
      CircleProgressView circleProgressView = rootView.findViewById(id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.delayPunctualityContainer;
      ConstraintLayout delayPunctualityContainer = rootView.findViewById(id);
      if (delayPunctualityContainer == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three ids resolve and before timeDelayView is
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is reassigned after the cast so the failure message stays accurate: if only
      // timeDelayView is absent, the exception names timeDelayView.
      id = R.id.timeDelayView;
      TimeDelayView timeDelayView = rootView.findViewById(id);
      if (timeDelayView == null) {
        break missingId;
      }

      return new ItemFlightInfoPunctualityBinding((ConstraintLayout) rootView,
          arrivalPunctualityContainer, circleProgressView, delayPunctualityContainer, rootLayout,
          timeDelayView);
    }
    // getResourceName gives the package:type/name form of whichever id was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
