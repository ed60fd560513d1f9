/*
 * Creates or wraps the view_waiting_suggestion_pricechart layout, with a CardView root, an
 * IconizedButton, an ImageView and a TextView. Each inflate overload ends in bind. bind checks
 * btnPriceChartSuggestion, btnPriceChartSuggestionClose and tvPriceChartSuggestionText in that
 * order before casting the root.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.iconizedbutton.IconizedButton;

import ru.bruimafia.officialtickets.R;

public final class ViewWaitingSuggestionPricechartBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ViewWaitingSuggestionPricechartBinding(@NonNull CardView rootView,
      @NonNull IconizedButton btnPriceChartSuggestion,
      @NonNull ImageView btnPriceChartSuggestionClose,
      @NonNull TextView tvPriceChartSuggestionText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaitingSuggestionPricechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaitingSuggestionPricechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, goes to bind, because with attachToRoot false the inflater
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.view_waiting_suggestion_pricechart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaitingSuggestionPricechartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPriceChartSuggestion;
      // btnPriceChartSuggestion must be an IconizedButton or a subclass of it. Another view type
      // at this ID throws ClassCastException rather than taking the missing-ID path.
      IconizedButton btnPriceChartSuggestion = rootView.findViewById(id);
      if (btnPriceChartSuggestion == null) {
        break missingId;
      }

      id = R.id.btnPriceChartSuggestionClose;
      ImageView btnPriceChartSuggestionClose = rootView.findViewById(id);
      if (btnPriceChartSuggestionClose == null) {
        break missingId;
      }

      id = R.id.tvPriceChartSuggestionText;
      TextView tvPriceChartSuggestionText = rootView.findViewById(id);
      if (tvPriceChartSuggestionText == null) {
        break missingId;
      }

      return new ViewWaitingSuggestionPricechartBinding((CardView) rootView,
          btnPriceChartSuggestion, btnPriceChartSuggestionClose, tvPriceChartSuggestionText);
    }
    // For example, if only tvPriceChartSuggestionText is absent, the first two lookups pass, id
    // ends as R.id.tvPriceChartSuggestionText, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
