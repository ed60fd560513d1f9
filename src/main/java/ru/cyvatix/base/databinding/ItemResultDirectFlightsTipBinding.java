/*
 * Wraps the root of the direct-flights tip item layout, either by inflating it or by taking an
 * existing view, and checks that its three child views exist. Both inflate overloads funnel into
 * bind, so every route to an instance runs the same id checks. bind either returns a binding or
 * throws a NullPointerException naming the first view it could not find. The root is cast to
 * FrameLayout, so the layout's top element must be one.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyvatix.library.view.FilterTag;

import ru.bruimafia.officialtickets.R;

public final class ItemResultDirectFlightsTipBinding implements ViewBinding {
   /**
    * The top-level view of the item, returned by getRoot; it is the only state an instance holds.
    */
   @NonNull
   public final FrameLayout rootView;

   public ItemResultDirectFlightsTipBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnTip,
                                            @NonNull FilterTag ticketsCount, @NonNull TextView tvTipText) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   /**
    * Looks up btnTip, ticketsCount and tvTipText in that order, and id always holds the last id
    * tried. If btnTip is found but ticketsCount is not, the block exits with id equal to
    * R.id.ticketsCount, and the message carries that view's resource name.
    */
   @NonNull
   public static ItemResultDirectFlightsTipBinding bind(@NonNull View rootView) {
      // Leaves the block at the first missing view and reports its id.
      int id;
      missingId: {
         id = R.id.btnTip;
         LinearLayout btnTip = rootView.findViewById(id);
         if (btnTip == null) {
            break missingId;
         }

         id = R.id.ticketsCount;
         FilterTag ticketsCount = rootView.findViewById(id);
         if (ticketsCount == null) {
            break missingId;
         }

         id = R.id.tvTipText;
         TextView tvTipText = rootView.findViewById(id);
         if (tvTipText == null) {
            break missingId;
         }

         return new ItemResultDirectFlightsTipBinding((FrameLayout) rootView, btnTip, ticketsCount, tvTipText);
      }
      // Runs only after a break; getResourceName turns the integer id into its readable name for
      // the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ItemResultDirectFlightsTipBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The parent is passed to inflate with attachToRoot false, so the root gets layout params from
    * it without being attached; attaching is then done by addView. When attachToParent is true,
    * parent must not be null.
    */
   @NonNull
   public static ItemResultDirectFlightsTipBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_result_direct_flights_tip, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
