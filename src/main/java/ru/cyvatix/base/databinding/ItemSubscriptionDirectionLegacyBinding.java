/*
 * Wraps the legacy subscription direction item, whose top element must be a FrameLayout holding
 * eight child views. These cover a divider, a content container, price and price-difference texts,
 * a progress bar, a badge, dates and an unknown-price text. The two inflate overloads inflate
 * item_subscription_direction_legacy and pass the root to bind. bind checks the child views one by
 * one, throws a NullPointerException naming the first one absent, and otherwise returns a binding.
 * It uses the same view types and lookup order as ItemSubscriptionDirectionBinding and differs
 * only in the layout resource it inflates.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.subscriptions.view.PriceDiffTextView;
import ru.bruimafia.officialtickets.R;

public final class ItemSubscriptionDirectionLegacyBinding implements ViewBinding {
   /**
    * Returned by getRoot. It is set from the view bind receives, after a cast that throws
    * ClassCastException for a root that is not a FrameLayout.
    */
   @NonNull
   public final FrameLayout rootView;

   /**
    * The only child view held in a field. When the instance is built by bind, it holds the view
    * found under R.id.bottomDivider.
    */
   @NonNull
   public final View bottomDivider;

   public ItemSubscriptionDirectionLegacyBinding(@NonNull FrameLayout rootView, @NonNull View bottomDivider,
                                                 @NonNull ConstraintLayout content,
                                                 @NonNull AppCompatTextView directionPrice,
                                                 @NonNull PriceDiffTextView directionPriceDiff,
                                                 @NonNull ProgressBar priceProgress,
                                                 @NonNull AppCompatTextView subscriptionBadge,
                                                 @NonNull TextView subscriptionDates,
                                                 @NonNull AppCompatTextView subscriptionPriceUnknown) {
      this.rootView = rootView;
      this.bottomDivider = bottomDivider;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   /**
    * id is reassigned before each lookup, so it always names the view just tried. For example, if
    * every view up to priceProgress is found but subscriptionBadge is not, the block exits with id
    * equal to R.id.subscriptionBadge. subscriptionDates and subscriptionPriceUnknown are then
    * never looked up.
    */
   @NonNull
   public static ItemSubscriptionDirectionLegacyBinding bind(@NonNull View rootView) {
      // Leaves the block at the first missing view and reports its id.
      int id;
      missingId: {
         id = R.id.bottomDivider;
         View bottomDivider = rootView.findViewById(id);
         if (bottomDivider == null) {
            break missingId;
         }

         // The content and priceProgress ids come from ru.cyvatix.core.R. The other ids come
         // from the app's R.
         id = ru.cyvatix.core.R.id.content;
         ConstraintLayout content = rootView.findViewById(id);
         if (content == null) {
            break missingId;
         }

         id = R.id.directionPrice;
         AppCompatTextView directionPrice = rootView.findViewById(id);
         if (directionPrice == null) {
            break missingId;
         }

         id = R.id.directionPriceDiff;
         PriceDiffTextView directionPriceDiff = rootView.findViewById(id);
         if (directionPriceDiff == null) {
            break missingId;
         }

         id = ru.cyvatix.core.R.id.priceProgress;
         ProgressBar priceProgress = rootView.findViewById(id);
         if (priceProgress == null) {
            break missingId;
         }

         id = R.id.subscriptionBadge;
         AppCompatTextView subscriptionBadge = rootView.findViewById(id);
         if (subscriptionBadge == null) {
            break missingId;
         }

         id = R.id.subscriptionDates;
         TextView subscriptionDates = rootView.findViewById(id);
         if (subscriptionDates == null) {
            break missingId;
         }

         id = R.id.subscriptionPriceUnknown;
         AppCompatTextView subscriptionPriceUnknown = rootView.findViewById(id);
         if (subscriptionPriceUnknown == null) {
            break missingId;
         }

         return new ItemSubscriptionDirectionLegacyBinding((FrameLayout) rootView, bottomDivider, content,
            directionPrice, directionPriceDiff, priceProgress, subscriptionBadge, subscriptionDates,
            subscriptionPriceUnknown);
      }
      // Reached only through a break; the resource name of the failing id makes the message
      // readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ItemSubscriptionDirectionLegacyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The parent gives the root its layout params while attachToRoot is false. addView then
    * attaches the root only on request, which needs a non-null parent.
    */
   @NonNull
   public static ItemSubscriptionDirectionLegacyBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_subscription_direction_legacy, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
