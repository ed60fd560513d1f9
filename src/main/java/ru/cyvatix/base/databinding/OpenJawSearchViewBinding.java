/*
 * Wraps the open-jaw search screen layout: a RelativeLayout with a bottom anchor, search button,
 * passengers and class view, segment count view, segments container and scroll view. inflate
 * inflates detached, attaches on request and calls bind. bind checks all six views in order and
 * only then builds the binding. Apart from the root, only the bottom anchor is kept as a public
 * field after binding.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.searchform.openjaw.view.OpenJawSegmentCountView;
import ru.cyvatix.screen.searchform.openjaw.view.OpenJawSegmentsContainer;
import ru.cyvatix.screen.searchform.rootsearchform.view.SearchButton;
import ru.cyvatix.screen.searchform.rootsearchform.view.SearchPassengersAndTripClassView;
import ru.bruimafia.officialtickets.R;

public final class OpenJawSearchViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Non-null once bind returns, because bind throws before construction if the anchor is absent.
   */
  @NonNull
  public final View bottomAnchor;

  public OpenJawSearchViewBinding(@NonNull final RelativeLayout rootView,
      @NonNull final View bottomAnchor, @NonNull final SearchButton openJawSearchButton,
      @NonNull final SearchPassengersAndTripClassView passengersAndTripClassView,
      @NonNull final OpenJawSegmentCountView segmentsCountView,
      @NonNull final OpenJawSegmentsContainer segmentsLayout,
      @NonNull final ScrollView svMainContainer) {
    this.rootView = rootView;
    // Only bottomAnchor is stored beside the root, so it is the one child reachable through this
    // binding.
    this.bottomAnchor = bottomAnchor;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenJawSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenJawSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to parent further down, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.open_jaw_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenJawSearchViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Any failed lookup leaves id on that view and breaks out of the block, skipping every later
    // lookup and the constructor.
    missingId: {
      // bottomAnchor is checked first, so its absence is reported even if later views are missing
      // too.
      id = R.id.bottomAnchor;
      View bottomAnchor = rootView.findViewById(id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.openJawSearchButton;
      SearchButton openJawSearchButton = rootView.findViewById(id);
      if (openJawSearchButton == null) {
        break missingId;
      }

      id = R.id.passengersAndTripClassView;
      SearchPassengersAndTripClassView passengersAndTripClassView = rootView.findViewById(id);
      if (passengersAndTripClassView == null) {
        break missingId;
      }

      id = R.id.segmentsCountView;
      OpenJawSegmentCountView segmentsCountView = rootView.findViewById(id);
      if (segmentsCountView == null) {
        break missingId;
      }

      id = R.id.segmentsLayout;
      OpenJawSegmentsContainer segmentsLayout = rootView.findViewById(id);
      if (segmentsLayout == null) {
        break missingId;
      }

      // The scroll view is checked last; an error naming svMainContainer means the five views
      // before it were all found.
      id = R.id.svMainContainer;
      ScrollView svMainContainer = rootView.findViewById(id);
      if (svMainContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // lookups succeed.
      return new OpenJawSearchViewBinding((RelativeLayout) rootView, bottomAnchor,
          openJawSearchButton, passengersAndTripClassView, segmentsCountView, segmentsLayout,
          svMainContainer);
    }
    // The id is converted to its resource name so the message names the view instead of giving a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
