/*
 * Binds the view_badges_agencies layout, whose root is a BadgesAgenciesView holding a background
 * view plus four badge sets. Each set is a ConstraintLayout Group, an ImageView and a TextView,
 * for airline OTA, autofill, instant booking and mobile version. bind looks up all thirteen child
 * ids in a fixed order and builds the binding only when every one is found. Otherwise it throws
 * and names the first missing id.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.agencies.view.adapter.badges.BadgesAgenciesView;
import ru.bruimafia.officialtickets.R;

public final class ViewBadgesAgenciesBinding implements ViewBinding {
  @NonNull
  public final BadgesAgenciesView rootView;

  /**
   * Set only from a view that bind found, so it is non-null whenever the binding exists.
   */
  @NonNull
  public final View airlineBackground;

  public ViewBadgesAgenciesBinding(@NonNull BadgesAgenciesView rootView,
      @NonNull View airlineBackground, @NonNull Group groupAirlineOTA,
      @NonNull Group groupAutofill, @NonNull Group groupInstantBooking,
      @NonNull Group groupMobileVersion, @NonNull ImageView ivAirlineOTA,
      @NonNull ImageView ivAutofill, @NonNull ImageView ivInstantBooking,
      @NonNull ImageView ivMobileVersion, @NonNull TextView tvAirlineOTA,
      @NonNull TextView tvAutofill, @NonNull TextView tvInstantBooking,
      @NonNull TextView tvMobileVersion) {
    this.rootView = rootView;
    this.airlineBackground = airlineBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgesAgenciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgesAgenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    View root = inflater.inflate(R.layout.view_badges_agencies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgesAgenciesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before calling findViewById, so after a break it holds the
      // failing id.
      id = R.id.airlineBackground;
      View airlineBackground = rootView.findViewById(id);
      if (airlineBackground == null) {
        break missingId;
      }

      // The four Group lookups come next, one per badge, before any icon or label is checked.
      id = R.id.groupAirlineOTA;
      Group groupAirlineOTA = rootView.findViewById(id);
      if (groupAirlineOTA == null) {
        break missingId;
      }

      id = R.id.groupAutofill;
      Group groupAutofill = rootView.findViewById(id);
      if (groupAutofill == null) {
        break missingId;
      }

      id = R.id.groupInstantBooking;
      Group groupInstantBooking = rootView.findViewById(id);
      if (groupInstantBooking == null) {
        break missingId;
      }

      id = R.id.groupMobileVersion;
      Group groupMobileVersion = rootView.findViewById(id);
      if (groupMobileVersion == null) {
        break missingId;
      }

      // Icons are checked only after all four groups. A layout missing both a group and an icon
      // therefore reports the group.
      id = R.id.ivAirlineOTA;
      ImageView ivAirlineOTA = rootView.findViewById(id);
      if (ivAirlineOTA == null) {
        break missingId;
      }

      id = R.id.ivAutofill;
      ImageView ivAutofill = rootView.findViewById(id);
      if (ivAutofill == null) {
        break missingId;
      }

      id = R.id.ivInstantBooking;
      ImageView ivInstantBooking = rootView.findViewById(id);
      if (ivInstantBooking == null) {
        break missingId;
      }

      id = R.id.ivMobileVersion;
      ImageView ivMobileVersion = rootView.findViewById(id);
      if (ivMobileVersion == null) {
        break missingId;
      }

      // Labels come last, so a missing TextView is reported only once every group and icon has
      // been found.
      id = R.id.tvAirlineOTA;
      TextView tvAirlineOTA = rootView.findViewById(id);
      if (tvAirlineOTA == null) {
        break missingId;
      }

      id = R.id.tvAutofill;
      TextView tvAutofill = rootView.findViewById(id);
      if (tvAutofill == null) {
        break missingId;
      }

      id = R.id.tvInstantBooking;
      TextView tvInstantBooking = rootView.findViewById(id);
      if (tvInstantBooking == null) {
        break missingId;
      }

      // The last of the thirteen lookups. Passing it means every required child is present.
      id = R.id.tvMobileVersion;
      TextView tvMobileVersion = rootView.findViewById(id);
      if (tvMobileVersion == null) {
        break missingId;
      }

      // The cast requires the root element to be a BadgesAgenciesView. Otherwise
      // ClassCastException is thrown after all lookups succeeded.
      return new ViewBadgesAgenciesBinding((BadgesAgenciesView) rootView, airlineBackground,
          groupAirlineOTA, groupAutofill, groupInstantBooking, groupMobileVersion, ivAirlineOTA,
          ivAutofill, ivInstantBooking, ivMobileVersion, tvAirlineOTA, tvAutofill, tvInstantBooking,
          tvMobileVersion);
    }
    // getResourceName gives the name of the id that failed, so the message points to the exact
    // badge view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
