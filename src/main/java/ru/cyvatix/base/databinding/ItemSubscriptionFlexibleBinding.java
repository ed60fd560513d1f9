/*
 * Wraps the flexible subscription item, a FrameLayout with eight child views. These are a divider,
 * a content container, a price-difference text, a progress bar, a badge, dates, a price text and
 * an unknown-price text. Unlike the direction items, it looks up subscriptionPrice and has no
 * directionPrice. Both inflate overloads inflate item_subscription_flexible and pass the root to
 * bind, which returns a binding when every view is found and otherwise throws a
 * NullPointerException naming the first missing one. bottomDivider is the only child view kept in
 * a field.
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

public final class ItemSubscriptionFlexibleBinding implements ViewBinding {
   /**
    * Returned by getRoot. bind casts the incoming view to FrameLayout, so any other root type
    * throws ClassCastException.
    */
   @NonNull
   public final FrameLayout rootView;

   /**
    * In a binding built by bind, this is the view found under R.id.bottomDivider and so is
    * non-null.
    */
   @NonNull
   public final View bottomDivider;

   public ItemSubscriptionFlexibleBinding(@NonNull FrameLayout rootView, @NonNull View bottomDivider,
                                          @NonNull ConstraintLayout content,
                                          @NonNull PriceDiffTextView directionPriceDiff,
                                          @NonNull ProgressBar priceProgress,
                                          @NonNull AppCompatTextView subscriptionBadge,
                                          @NonNull TextView subscriptionDates,
                                          @NonNull AppCompatTextView subscriptionPrice,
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
    * The order is bottomDivider, content, directionPriceDiff, priceProgress, subscriptionBadge,
    * subscriptionDates, subscriptionPrice, subscriptionPriceUnknown. subscriptionPrice is checked
    * before subscriptionPriceUnknown, so a layout missing both reports subscriptionPrice.
    */
   @NonNull
   public static ItemSubscriptionFlexibleBinding bind(@NonNull View rootView) {
      // Leaves the block at the first missing view and reports its id.
      int id;
      missingId: {
         id = R.id.bottomDivider;
         View bottomDivider = rootView.findViewById(id);
         if (bottomDivider == null) {
            break missingId;
         }

         // The content and priceProgress ids come from ru.cyvatix.core.R. The others come from
         // the app's R.
         id = ru.cyvatix.core.R.id.content;
         ConstraintLayout content = rootView.findViewById(id);
         if (content == null) {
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

         id = R.id.subscriptionPrice;
         AppCompatTextView subscriptionPrice = rootView.findViewById(id);
         if (subscriptionPrice == null) {
            break missingId;
         }

         id = R.id.subscriptionPriceUnknown;
         AppCompatTextView subscriptionPriceUnknown = rootView.findViewById(id);
         if (subscriptionPriceUnknown == null) {
            break missingId;
         }

         return new ItemSubscriptionFlexibleBinding((FrameLayout) rootView, bottomDivider, content, directionPriceDiff,
            priceProgress, subscriptionBadge, subscriptionDates, subscriptionPrice, subscriptionPriceUnknown);
      }
      // id holds whichever app or core id failed, and getResourceName resolves it into the name
      // put in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ItemSubscriptionFlexibleBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent is used only for layout params during inflation. addView attaches the root only when
    * asked, so parent must be non-null in that case.
    */
   @NonNull
   public static ItemSubscriptionFlexibleBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_subscription_flexible, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
