/*
 * Wraps the open-jaw segment layout, where three info block views are required and three further
 * views are optional. inflate inflates detached, attaches on request and calls bind. bind looks up
 * the optional views without checks and stores them as nullable fields. It throws a
 * NullPointerException only when arrival, date or departure is absent.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;
import ru.cyvatix.ui.views.openjaw.OpenJawInfoBlockView;

public final class OpenJawSegmentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * May be null when the inflated layout has no view with this id; callers must check before use,
   * and the same holds for centerLine and vR.
   */
  @Nullable
  public final View center;

  @Nullable
  public final View centerLine;

  @Nullable
  public final View vR;

  public OpenJawSegmentBinding(@NonNull final View rootView, @Nullable final View center,
      @Nullable final View centerLine, @NonNull final OpenJawInfoBlockView ojArrival,
      @NonNull final OpenJawInfoBlockView ojDate,
      @NonNull final OpenJawInfoBlockView ojDeparture, @Nullable final View vR) {
    this.rootView = rootView;
    this.center = center;
    this.centerLine = centerLine;
    this.vR = vR;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenJawSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenJawSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the app's R class, while the imported R used for center is the core
    // one.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.open_jaw_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenJawSegmentBinding bind(@NonNull View rootView) {
    // Optional views may be null; the first missing required view is reported by its id.
    int id;
    missingId: {
      // center and centerLine are looked up unchecked, so a null result never stops binding.
      View center = rootView.findViewById(R.id.center);
      View centerLine = rootView.findViewById(ru.bruimafia.officialtickets.R.id.center_line);
      // The required blocks are checked in the order arrival, date, departure, and the first
      // missing one is the one reported.
      id = ru.bruimafia.officialtickets.R.id.oj_arrival;
      OpenJawInfoBlockView ojArrival = rootView.findViewById(id);
      if (ojArrival == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.oj_date;
      OpenJawInfoBlockView ojDate = rootView.findViewById(id);
      if (ojDate == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.oj_departure;
      OpenJawInfoBlockView ojDeparture = rootView.findViewById(id);
      if (ojDeparture == null) {
        break missingId;
      }

      // vR is looked up only after all three required blocks are found; a null result is stored as
      // is.
      View vR = rootView.findViewById(ru.bruimafia.officialtickets.R.id.v_r);
      return new OpenJawSegmentBinding(rootView, center, centerLine, ojArrival, ojDate, ojDeparture, vR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
