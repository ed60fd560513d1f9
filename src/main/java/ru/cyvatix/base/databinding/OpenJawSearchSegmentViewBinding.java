/*
 * Wraps a search-form segment layout with a FrameLayout root that holds arrival, date and
 * departure block views. The inflate overloads inflate detached, attach on request and then call
 * bind. bind looks the three views up in a fixed order and reports the first absent one by
 * resource name through a NullPointerException.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.searchform.openjaw.view.OpenJawSegmentBlockView;
import ru.bruimafia.officialtickets.R;

public final class OpenJawSearchSegmentViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public OpenJawSearchSegmentViewBinding(@NonNull final FrameLayout rootView,
      @NonNull final OpenJawSegmentBlockView arrivalView,
      @NonNull final OpenJawSegmentBlockView dateView,
      @NonNull final OpenJawSegmentBlockView departureView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenJawSearchSegmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenJawSearchSegmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws; the one-argument
    // inflate always passes false.
    View root = inflater.inflate(R.layout.open_jaw_search_segment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenJawSearchSegmentViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Lookups run arrival, date, departure; if several are missing, only the first in this order
    // appears in the error.
    missingId: {
      id = R.id.arrivalView;
      OpenJawSegmentBlockView arrivalView = rootView.findViewById(id);
      if (arrivalView == null) {
        break missingId;
      }

      // This id comes from the ru.cyvatix.core R class, unlike the other two, so both the lookup
      // and any error message use the core class's value.
      id = ru.cyvatix.core.R.id.dateView;
      OpenJawSegmentBlockView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.departureView;
      OpenJawSegmentBlockView departureView = rootView.findViewById(id);
      if (departureView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new OpenJawSearchSegmentViewBinding((FrameLayout) rootView, arrivalView, dateView,
          departureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
