/*
 * Binds the price chart layout, whose NestedScrollView root holds two blocks, departure and
 * return, each with a header, subheader and PriceChartView, plus a start-search button and a
 * direct-only switch. inflate passes the fresh tree to bind, which looks up all eight children in
 * order and stops at the first one it cannot find. On success the scroll root is what the binding
 * holds.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.pricechart.chart.PriceChartView;
import ru.cyvatix.ui.views.NewAutoResizeTextView;
import ru.bruimafia.officialtickets.R;

public final class FragmentPriceChartBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public FragmentPriceChartBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnStartSearch, @NonNull PriceChartView departureChart,
      @NonNull NewAutoResizeTextView departureHeader, @NonNull TextView departureSubheader,
      @NonNull PriceChartView returnChart, @NonNull NewAutoResizeTextView returnHeader,
      @NonNull TextView returnSubheader, @NonNull SwitchCompat switcherDirectOnly) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; the explicit addView below
    // attaches the root, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_price_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in constructor order. If both departureHeader and returnChart were absent, id
    // would hold departureHeader's id at the break, and only that name would appear in the
    // message.
    missingId: {
      // All eight ids here come from the imported application resource class.
      id = R.id.btnStartSearch;
      AppCompatButton btnStartSearch = rootView.findViewById(id);
      if (btnStartSearch == null) {
        break missingId;
      }

      id = R.id.departureChart;
      PriceChartView departureChart = rootView.findViewById(id);
      if (departureChart == null) {
        break missingId;
      }

      id = R.id.departureHeader;
      NewAutoResizeTextView departureHeader = rootView.findViewById(id);
      if (departureHeader == null) {
        break missingId;
      }

      id = R.id.departureSubheader;
      TextView departureSubheader = rootView.findViewById(id);
      if (departureSubheader == null) {
        break missingId;
      }

      id = R.id.returnChart;
      PriceChartView returnChart = rootView.findViewById(id);
      if (returnChart == null) {
        break missingId;
      }

      id = R.id.returnHeader;
      NewAutoResizeTextView returnHeader = rootView.findViewById(id);
      if (returnHeader == null) {
        break missingId;
      }

      id = R.id.returnSubheader;
      TextView returnSubheader = rootView.findViewById(id);
      if (returnSubheader == null) {
        break missingId;
      }

      id = R.id.switcherDirectOnly;
      SwitchCompat switcherDirectOnly = rootView.findViewById(id);
      if (switcherDirectOnly == null) {
        break missingId;
      }

      return new FragmentPriceChartBinding((NestedScrollView) rootView, btnStartSearch,
          departureChart, departureHeader, departureSubheader, returnChart, returnHeader,
          returnSubheader, switcherDirectOnly);
    }
    // Reached only through a break, when id still holds the id of the view that was not found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
