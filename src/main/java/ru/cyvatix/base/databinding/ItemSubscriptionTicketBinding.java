/*
 * Binds the item_subscription_ticket layout. inflate creates the FrameLayout-rooted tree, and bind
 * looks up ten child views in a fixed order, throwing on the first one that is absent. Only
 * bottomDivider is kept on the binding next to the root, so other children must be found again
 * through getRoot. The ids are read from two resource classes, the app's R and ru.cyvatix.core.R.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.multicarrierlogo.MultiCarrierLogoView;

import ru.cyvatix.screen.subscriptions.view.PriceDiffTextView;
import ru.bruimafia.officialtickets.R;

public final class ItemSubscriptionTicketBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The one child exposed directly; bind guarantees it is non-null whenever a binding exists.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Takes every looked-up view, so bind has to supply all of them, yet stores only rootView and
   * bottomDivider.
   */
  public ItemSubscriptionTicketBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout content,
      @NonNull ProgressBar priceProgress, @NonNull LinearLayout segmentsContainer,
      @NonNull TextView subscriptionDates, @NonNull MultiCarrierLogoView ticketAirlineLogo,
      @NonNull AppCompatTextView ticketBadge, @NonNull AppCompatTextView ticketPrice,
      @NonNull PriceDiffTextView ticketPriceDiff,
      @NonNull AppCompatTextView ticketPriceUnknown) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching happens at addView when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_subscription_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and each overwrites id. When several views are missing, the
      // exception names the earliest one, for example bottomDivider before ticketPrice.
      id = R.id.bottomDivider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // content, priceProgress and segmentsContainer use ids from ru.cyvatix.core.R, so the
      // layout must declare those same ids.
      id = ru.cyvatix.core.R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ru.cyvatix.core.R.id.priceProgress;
      ProgressBar priceProgress = rootView.findViewById(id);
      if (priceProgress == null) {
        break missingId;
      }

      id = ru.cyvatix.core.R.id.segmentsContainer;
      LinearLayout segmentsContainer = rootView.findViewById(id);
      if (segmentsContainer == null) {
        break missingId;
      }

      // From here on the ids come from the app's R again.
      id = R.id.subscriptionDates;
      TextView subscriptionDates = rootView.findViewById(id);
      if (subscriptionDates == null) {
        break missingId;
      }

      id = R.id.ticketAirlineLogo;
      MultiCarrierLogoView ticketAirlineLogo = rootView.findViewById(id);
      if (ticketAirlineLogo == null) {
        break missingId;
      }

      id = R.id.ticketBadge;
      AppCompatTextView ticketBadge = rootView.findViewById(id);
      if (ticketBadge == null) {
        break missingId;
      }

      id = R.id.ticketPrice;
      AppCompatTextView ticketPrice = rootView.findViewById(id);
      if (ticketPrice == null) {
        break missingId;
      }

      // findViewById's result is cast to PriceDiffTextView, so a view of another class under this
      // id throws ClassCastException rather than being reported as missing.
      id = R.id.ticketPriceDiff;
      PriceDiffTextView ticketPriceDiff = rootView.findViewById(id);
      if (ticketPriceDiff == null) {
        break missingId;
      }

      id = R.id.ticketPriceUnknown;
      AppCompatTextView ticketPriceUnknown = rootView.findViewById(id);
      if (ticketPriceUnknown == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a missing child is
      // reported before a wrong root type.
      return new ItemSubscriptionTicketBinding((FrameLayout) rootView, bottomDivider, content,
          priceProgress, segmentsContainer, subscriptionDates, ticketAirlineLogo, ticketBadge,
          ticketPrice, ticketPriceDiff, ticketPriceUnknown);
    }
    // id still holds the value from the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
