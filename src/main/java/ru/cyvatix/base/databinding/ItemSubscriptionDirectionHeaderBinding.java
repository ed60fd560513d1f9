/*
 * Wraps the header of a subscription direction, a LinearLayout holding two text views. bind looks
 * up tvDirection from the app's R, then tvIatas from ru.cyvatix.core.R, and throws a
 * NullPointerException naming the first one missing. Both inflate overloads inflate the header
 * layout and return bind's result.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ItemSubscriptionDirectionHeaderBinding implements ViewBinding {
   /**
    * The top-level view returned by getRoot; a root that is not a LinearLayout fails the cast in
    * bind.
    */
   @NonNull
   public final LinearLayout rootView;

   public ItemSubscriptionDirectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDirection,
                                                 @NonNull TextView tvIatas) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   /**
    * tvDirection is checked first, so a layout missing both views yields a message naming
    * tvDirection. tvIatas is reported only when tvDirection is present.
    */
   @NonNull
   public static ItemSubscriptionDirectionHeaderBinding bind(@NonNull View rootView) {
      // Leaves the block at the first missing view and reports its id.
      int id;
      missingId: {
         id = R.id.tvDirection;
         TextView tvDirection = rootView.findViewById(id);
         if (tvDirection == null) {
            break missingId;
         }

         // This id comes from ru.cyvatix.core.R, not the app's R.
         id = ru.cyvatix.core.R.id.tvIatas;
         TextView tvIatas = rootView.findViewById(id);
         if (tvIatas == null) {
            break missingId;
         }

         return new ItemSubscriptionDirectionHeaderBinding((LinearLayout) rootView, tvDirection, tvIatas);
      }
      // getResourceName turns the failing integer id into its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ItemSubscriptionDirectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent supplies layout params only, and it must be non-null when attachToParent is true.
    */
   @NonNull
   public static ItemSubscriptionDirectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_subscription_direction_header, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
