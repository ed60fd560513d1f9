/*
 * Exposes the views of the item_result_placeholder_ticket layout as typed fields. inflate creates
 * the layout and hands its root to bind, which looks up five child views, all required, and casts
 * the root to FrameLayout; the first missing id makes bind throw a NullPointerException carrying
 * its resource name.
 */
package cyvatix.flights.search.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.shimmer.ShimmerLayout;

import ru.cyvatix.core.R;

public final class ItemResultPlaceholderTicketBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final CardView contentCard;

  /**
   * Typed as plain View, so any widget under priceShimmerView passes the lookup.
   */
  @NonNull
  public final View priceShimmerView;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final LinearLayout shimmersContainer;

  /**
   * Stores each argument as given; presence is enforced only by bind.
   */
  public ItemResultPlaceholderTicketBinding(@NonNull FrameLayout rootView,
      @NonNull TextView badgeView, @NonNull CardView contentCard,
      @NonNull View priceShimmerView, @NonNull ShimmerLayout shimmerLayout,
      @NonNull LinearLayout shimmersContainer) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.contentCard = contentCard;
    this.priceShimmerView = priceShimmerView;
    this.shimmerLayout = shimmerLayout;
    this.shimmersContainer = shimmersContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultPlaceholderTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultPlaceholderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with addView after
    // inflating detached.
    View root = inflater.inflate(R.layout.item_result_placeholder_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultPlaceholderTicketBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id then names it.
    int id;
    missingId: {
      // Lookups run in field order, so e.g. with contentCard and shimmersContainer both missing,
      // id stops at R.id.contentCard and only that name is reported.
      id = R.id.badgeView;
      TextView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.contentCard;
      CardView contentCard = rootView.findViewById(id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.priceShimmerView;
      View priceShimmerView = rootView.findViewById(id);
      if (priceShimmerView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmersContainer;
      LinearLayout shimmersContainer = rootView.findViewById(id);
      if (shimmersContainer == null) {
        break missingId;
      }

      // Cast without a check: a root that is not a FrameLayout throws ClassCastException once all
      // five lookups pass.
      return new ItemResultPlaceholderTicketBinding((FrameLayout) rootView, badgeView, contentCard,
          priceShimmerView, shimmerLayout, shimmersContainer);
    }
    // The resource name gives the package:type/entry form of the missing id, e.g. ending in
    // id/shimmerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
