/*
 * Binds the seat-information item layout to a binding object. inflate builds the view tree from
 * R.layout.item_flight_info_seats and passes the root to bind. bind looks up fifteen child views
 * by id and either wraps the root or throws. Only the root ConstraintLayout is stored, and callers
 * reach it through rootView or getRoot. bind can also be called on its own for a view inflated
 * elsewhere, as long as that view's root is a ConstraintLayout holding every required id.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ItemFlightInfoSeatsBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns and that inflate attaches when asked.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemFlightInfoSeatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pitchImageView, @NonNull ConstraintLayout pitchLayout,
      @NonNull TextView pitchTitleTextView, @NonNull LinearLayout planView,
      @NonNull ImageView planePlanImageView, @NonNull TextView schemeTitleTextView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView seatPitchSizeTextView,
      @NonNull TextView seatPitchTypeTextView, @NonNull TextView seatWidthSizeTextView,
      @NonNull TextView seatsRowSchemeTextView, @NonNull ConstraintLayout seatsSchemeLayout,
      @NonNull ImageView seatsWidthImageView, @NonNull ConstraintLayout seatsWidthLayout,
      @NonNull TextView widthTitleTextView, @NonNull TextView widthTypeTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightInfoSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightInfoSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params for the parent's type. Passing false also keeps the returned view as the item root
    // rather than the parent, and the attach is then done by hand.
    View root = inflater.inflate(R.layout.item_flight_info_seats, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightInfoSeatsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw below. The lookups run in order, so only the first missing view in that
    // order is reported.
    missingId: {
      id = R.id.pitchImageView;
      ImageView pitchImageView = rootView.findViewById(id);
      if (pitchImageView == null) {
        break missingId;
      }

      id = R.id.pitchLayout;
      ConstraintLayout pitchLayout = rootView.findViewById(id);
      if (pitchLayout == null) {
        break missingId;
      }

      id = R.id.pitchTitleTextView;
      TextView pitchTitleTextView = rootView.findViewById(id);
      if (pitchTitleTextView == null) {
        break missingId;
      }

      id = R.id.planView;
      LinearLayout planView = rootView.findViewById(id);
      if (planView == null) {
        break missingId;
      }

      id = R.id.planePlanImageView;
      ImageView planePlanImageView = rootView.findViewById(id);
      if (planePlanImageView == null) {
        break missingId;
      }

      id = R.id.schemeTitleTextView;
      TextView schemeTitleTextView = rootView.findViewById(id);
      if (schemeTitleTextView == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, with no lookup. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.seatPitchSizeTextView;
      TextView seatPitchSizeTextView = rootView.findViewById(id);
      if (seatPitchSizeTextView == null) {
        break missingId;
      }

      id = R.id.seatPitchTypeTextView;
      TextView seatPitchTypeTextView = rootView.findViewById(id);
      if (seatPitchTypeTextView == null) {
        break missingId;
      }

      id = R.id.seatWidthSizeTextView;
      TextView seatWidthSizeTextView = rootView.findViewById(id);
      if (seatWidthSizeTextView == null) {
        break missingId;
      }

      id = R.id.seatsRowSchemeTextView;
      TextView seatsRowSchemeTextView = rootView.findViewById(id);
      if (seatsRowSchemeTextView == null) {
        break missingId;
      }

      id = R.id.seatsSchemeLayout;
      ConstraintLayout seatsSchemeLayout = rootView.findViewById(id);
      if (seatsSchemeLayout == null) {
        break missingId;
      }

      id = R.id.seatsWidthImageView;
      ImageView seatsWidthImageView = rootView.findViewById(id);
      if (seatsWidthImageView == null) {
        break missingId;
      }

      id = R.id.seatsWidthLayout;
      ConstraintLayout seatsWidthLayout = rootView.findViewById(id);
      if (seatsWidthLayout == null) {
        break missingId;
      }

      id = R.id.widthTitleTextView;
      TextView widthTitleTextView = rootView.findViewById(id);
      if (widthTitleTextView == null) {
        break missingId;
      }

      id = R.id.widthTypeTextView;
      TextView widthTypeTextView = rootView.findViewById(id);
      if (widthTypeTextView == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups have found a view.
      return new ItemFlightInfoSeatsBinding((ConstraintLayout) rootView, pitchImageView,
          pitchLayout, pitchTitleTextView, planView, planePlanImageView, schemeTitleTextView,
          rootLayout, seatPitchSizeTextView, seatPitchTypeTextView, seatWidthSizeTextView,
          seatsRowSchemeTextView, seatsSchemeLayout, seatsWidthImageView, seatsWidthLayout,
          widthTitleTextView, widthTypeTextView);
    }
    // Example: if only widthTypeTextView is absent, id still holds R.id.widthTypeTextView.
    // getResourceName then returns a name of the form package:id/widthTypeTextView, which ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
