/*
 * Wraps the price_chart_bubble_price layout, a price TextView and a ProgressBar, which is inflated
 * directly into a parent. inflate attaches the layout's views to parent and binds parent as the
 * root. bind requires both children and looks them up with IDs from ru.cyvatix.core.R.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

public final class PriceChartBubblePriceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public PriceChartBubblePriceBinding(@NonNull View rootView, @NonNull TextView priceTextView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceChartBubblePriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its return value is not used. parent is
    // passed to bind instead and becomes the value getRoot returns.
    inflater.inflate(ru.bruimafia.officialtickets.R.layout.price_chart_bubble_price, parent);
    return bind(parent);
  }

  @NonNull
  public static PriceChartBubblePriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If priceTextView is missing, the progressBar lookup is skipped and the error names
      // priceTextView.
      id = R.id.priceTextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new PriceChartBubblePriceBinding(rootView, priceTextView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
