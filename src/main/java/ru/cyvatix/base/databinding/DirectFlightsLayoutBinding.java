/*
 * Binds the direct-flights card layout. inflate loads it, can add it to a parent, and hands the
 * root to bind. bind looks up nine required child views by id and fails as soon as one is absent.
 * The root must be a CardView. Only the root and the two leader-dot views are kept as fields; the
 * rest are checked for presence and passed to the constructor.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.results.view.WeekView;
import ru.bruimafia.officialtickets.R;

public final class DirectFlightsLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View departureLeaderDots;

  @NonNull
  public final View returnLeaderDots;

  /**
   * Takes every required view so bind can pass all it found, but stores just the root and the two
   * leader-dot views.
   */
  public DirectFlightsLayoutBinding(@NonNull CardView rootView,
      @NonNull WeekView cvDepartureDates, @NonNull WeekView cvReturnDates,
      @NonNull View departureLeaderDots, @NonNull Group groupReturn,
      @NonNull View returnLeaderDots, @NonNull TextView tvApplyCard,
      @NonNull TextView tvCardTitle, @NonNull TextView tvDepartureTitle,
      @NonNull TextView tvReturnTitle) {
    this.rootView = rootView;
    this.departureLeaderDots = departureLeaderDots;
    this.returnLeaderDots = returnLeaderDots;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectFlightsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectFlightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent provides layout params without adding the view; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.direct_flights_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectFlightsLayoutBinding bind(@NonNull View rootView) {
    // id keeps the first required view that was not found
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that failed.
    // For example, if the first six lookups succeed and tvCardTitle is null, id is
    // R.id.tvCardTitle when the block exits.
    missingId: {
      id = R.id.cvDepartureDates;
      WeekView cvDepartureDates = rootView.findViewById(id);
      if (cvDepartureDates == null) {
        break missingId;
      }

      id = R.id.cvReturnDates;
      WeekView cvReturnDates = rootView.findViewById(id);
      if (cvReturnDates == null) {
        break missingId;
      }

      id = R.id.departureLeaderDots;
      View departureLeaderDots = rootView.findViewById(id);
      if (departureLeaderDots == null) {
        break missingId;
      }

      id = R.id.groupReturn;
      Group groupReturn = rootView.findViewById(id);
      if (groupReturn == null) {
        break missingId;
      }

      id = R.id.returnLeaderDots;
      View returnLeaderDots = rootView.findViewById(id);
      if (returnLeaderDots == null) {
        break missingId;
      }

      id = R.id.tvApplyCard;
      TextView tvApplyCard = rootView.findViewById(id);
      if (tvApplyCard == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvDepartureTitle;
      TextView tvDepartureTitle = rootView.findViewById(id);
      if (tvDepartureTitle == null) {
        break missingId;
      }

      id = R.id.tvReturnTitle;
      TextView tvReturnTitle = rootView.findViewById(id);
      if (tvReturnTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the layout's root is not a CardView.
      return new DirectFlightsLayoutBinding((CardView) rootView, cvDepartureDates, cvReturnDates,
          departureLeaderDots, groupReturn, returnLeaderDots, tvApplyCard, tvCardTitle,
          tvDepartureTitle, tvReturnTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
