/*
 * Wraps the open-jaw parameters layout, whose LinearLayout root holds two segment views. Both
 * inflate overloads end in bind. bind reuses the root as the segments layout and requires both
 * segment views, throwing a NullPointerException that names the first one missing.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.ui.views.openjaw.OpenJawSegmentView;
import ru.bruimafia.officialtickets.R;

public final class OpenJawParamsViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public OpenJawParamsViewBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout openJawSegmentsLayout,
      @NonNull final OpenJawSegmentView openJawSegment1,
      @NonNull final OpenJawSegmentView openJawSegment2) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenJawParamsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenJawParamsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here; the view is added to it only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.open_jaw_params_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenJawParamsViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root itself serves as the segments layout, so no lookup is done for it. The cast
      // throws ClassCastException unless the root is a LinearLayout.
      LinearLayout openJawSegmentsLayout = (LinearLayout) rootView;

      // Segment 1 is checked before segment 2, so if both are absent the error names
      // openJawSegment1.
      id = R.id.openJawSegment1;
      OpenJawSegmentView openJawSegment1 = rootView.findViewById(id);
      if (openJawSegment1 == null) {
        break missingId;
      }

      id = R.id.openJawSegment2;
      OpenJawSegmentView openJawSegment2 = rootView.findViewById(id);
      if (openJawSegment2 == null) {
        break missingId;
      }

      // Reached only when both segment views were found; the root is cast to LinearLayout a second
      // time for the root argument.
      return new OpenJawParamsViewBinding((LinearLayout) rootView, openJawSegmentsLayout,
          openJawSegment1, openJawSegment2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
