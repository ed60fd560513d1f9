/*
 * Wraps the price_chart_view layout, which is inflated into a given parent and holds a
 * CenteredBarchartView, a month-name TextView and a BubbleView price label. inflate attaches the
 * layout's views to parent and hands parent to bind. bind checks the three children in order and
 * throws NullPointerException naming the first missing one.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.barchart.CenteredBarchartView;

import ru.cyvatix.screen.pricechart.chart.BubbleView;
import ru.bruimafia.officialtickets.R;

public final class PriceChartViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public PriceChartViewBinding(@NonNull View rootView, @NonNull CenteredBarchartView barChartView,
      @NonNull TextView monthNameTextView, @NonNull BubbleView priceLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message parent before the inflater is
    // called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.price_chart_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PriceChartViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barChartView;
      // findViewById searches the root and all its descendants, so these views may sit anywhere
      // under parent. The assignment throws ClassCastException if the view found is not a
      // CenteredBarchartView.
      CenteredBarchartView barChartView = rootView.findViewById(id);
      if (barChartView == null) {
        break missingId;
      }

      id = R.id.monthNameTextView;
      TextView monthNameTextView = rootView.findViewById(id);
      if (monthNameTextView == null) {
        break missingId;
      }

      // Unlike the other two, priceLabel's ID comes from ru.cyvatix.core.R, so the view must
      // carry that module's ID.
      id = ru.cyvatix.core.R.id.priceLabel;
      BubbleView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      // Only rootView is kept in the binding.
      return new PriceChartViewBinding(rootView, barChartView, monthNameTextView, priceLabel);
    }
    // Reached only through a break, with id holding the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
