/*
 * Wraps the item_flight_info_plane_stats layout, a LinearLayout root holding a VerticalChartView,
 * in a ViewBinding. inflate builds the tree, and bind requires chartView by id. Once the chart is
 * found, the root is passed both as rootView and as rootLayout.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.ui.views.flightstatsnew.VerticalChartView;
import ru.bruimafia.officialtickets.R;

public final class ItemFlightInfoPlaneStatsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemFlightInfoPlaneStatsBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalChartView chartView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightInfoPlaneStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightInfoPlaneStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and attached by hand afterwards, so bind gets the
    // LinearLayout root. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flight_info_plane_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightInfoPlaneStatsBinding bind(@NonNull View rootView) {
    // The chart is required; the root itself is also exposed as a layout.
    int id;
    missingId: {
      id = R.id.chartView;
      // A missing chart breaks to the throw with id still set, so the message names chartView. A
      // view with this id but of another class fails with ClassCastException instead.
      VerticalChartView chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemFlightInfoPlaneStatsBinding((LinearLayout) rootView, chartView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
