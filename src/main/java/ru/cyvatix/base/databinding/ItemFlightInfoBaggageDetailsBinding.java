/*
 * Wraps the item_flight_info_baggage_details layout, a ConstraintLayout root, in a ViewBinding.
 * inflate builds the tree, and bind looks up thirteen child views by id in a fixed order. It stops
 * at the first one that is absent and reports that view's resource name in a NullPointerException.
 * Of the children, only divider is kept as a public field; the root is kept for getRoot.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ItemFlightInfoBaggageDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout's divider element may be any View subclass.
   */
  @NonNull
  public final View divider;

  /**
   * Stores the root and the divider, the two views this binding exposes.
   */
  public ItemFlightInfoBaggageDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView baggageIcon, @NonNull Group baggageInfoGroup,
      @NonNull TextView baggagePlacesText, @NonNull TextView baggageSubtitle,
      @NonNull TextView baggageTitle, @NonNull TextView baggageWarning, @NonNull View divider,
      @NonNull ImageView handbagsIcon, @NonNull TextView handbagsPlacesText,
      @NonNull TextView handbagsSubtitle, @NonNull TextView handbagsTitle,
      @NonNull TextView passengersSubTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightInfoBaggageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightInfoBaggageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always gets the item root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flight_info_baggage_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightInfoBaggageDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it holds the id that
    // was not found. Example: if baggageIcon through baggageWarning are present but divider is
    // absent, the message names the divider resource and the later handbags views are never
    // checked.
    missingId: {
      id = R.id.baggageIcon;
      ImageView baggageIcon = rootView.findViewById(id);
      if (baggageIcon == null) {
        break missingId;
      }

      id = R.id.baggageInfoGroup;
      // Group is a ConstraintLayout helper rather than a drawn child, but it still resolves
      // through findViewById like the other views.
      Group baggageInfoGroup = rootView.findViewById(id);
      if (baggageInfoGroup == null) {
        break missingId;
      }

      id = R.id.baggagePlacesText;
      TextView baggagePlacesText = rootView.findViewById(id);
      if (baggagePlacesText == null) {
        break missingId;
      }

      id = R.id.baggageSubtitle;
      TextView baggageSubtitle = rootView.findViewById(id);
      if (baggageSubtitle == null) {
        break missingId;
      }

      id = R.id.baggageTitle;
      TextView baggageTitle = rootView.findViewById(id);
      if (baggageTitle == null) {
        break missingId;
      }

      id = R.id.baggageWarning;
      TextView baggageWarning = rootView.findViewById(id);
      if (baggageWarning == null) {
        break missingId;
      }

      // This id is taken from ru.cyvatix.core.R, so the divider in the layout must use that id.
      id = ru.cyvatix.core.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.handbagsIcon;
      ImageView handbagsIcon = rootView.findViewById(id);
      if (handbagsIcon == null) {
        break missingId;
      }

      id = R.id.handbagsPlacesText;
      TextView handbagsPlacesText = rootView.findViewById(id);
      if (handbagsPlacesText == null) {
        break missingId;
      }

      id = R.id.handbagsSubtitle;
      TextView handbagsSubtitle = rootView.findViewById(id);
      if (handbagsSubtitle == null) {
        break missingId;
      }

      id = R.id.handbagsTitle;
      TextView handbagsTitle = rootView.findViewById(id);
      if (handbagsTitle == null) {
        break missingId;
      }

      id = R.id.passengersSubTitle;
      TextView passengersSubTitle = rootView.findViewById(id);
      if (passengersSubTitle == null) {
        break missingId;
      }

      // Like divider, this id comes from another package's R class, androidx.work.R, so the
      // layout's title view must carry that id.
      id = androidx.work.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException, not the missing-id exception, if the layout
      // root is not a ConstraintLayout.
      return new ItemFlightInfoBaggageDetailsBinding((ConstraintLayout) rootView, baggageIcon,
          baggageInfoGroup, baggagePlacesText, baggageSubtitle, baggageTitle, baggageWarning,
          divider, handbagsIcon, handbagsPlacesText, handbagsSubtitle, handbagsTitle,
          passengersSubTitle, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
