/*
 * Binds item_city_offer_placeholder, a ConstraintLayout holding four ShimmerLayout children:
 * shimmerCity, shimmerCountry, shimmerFlag and shimmerPrice. inflate builds the layout and hands
 * its root to bind. bind checks the four ids in that order and wraps the root in the binding, or
 * throws a NullPointerException naming the first id it can't find.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.shimmer.ShimmerLayout;

import ru.bruimafia.officialtickets.R;

public final class ItemCityOfferPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCityOfferPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerLayout shimmerCity, @NonNull ShimmerLayout shimmerCountry,
      @NonNull ShimmerLayout shimmerFlag, @NonNull ShimmerLayout shimmerPrice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityOfferPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityOfferPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without being attached, so parent only supplies layout params; it is
    // added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_city_offer_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityOfferPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shimmerCity;
      ShimmerLayout shimmerCity = rootView.findViewById(id);
      if (shimmerCity == null) {
        break missingId;
      }

      id = R.id.shimmerCountry;
      ShimmerLayout shimmerCountry = rootView.findViewById(id);
      if (shimmerCountry == null) {
        break missingId;
      }

      id = R.id.shimmerFlag;
      ShimmerLayout shimmerFlag = rootView.findViewById(id);
      if (shimmerFlag == null) {
        break missingId;
      }

      id = R.id.shimmerPrice;
      ShimmerLayout shimmerPrice = rootView.findViewById(id);
      if (shimmerPrice == null) {
        break missingId;
      }

      // All four shimmer views have been found by this point; the cast demands a ConstraintLayout
      // root and throws ClassCastException otherwise.
      return new ItemCityOfferPlaceholderBinding((ConstraintLayout) rootView, shimmerCity,
          shimmerCountry, shimmerFlag, shimmerPrice);
    }
    // Example: if shimmerFlag is missing, id holds R.id.shimmerFlag and shimmerPrice is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
