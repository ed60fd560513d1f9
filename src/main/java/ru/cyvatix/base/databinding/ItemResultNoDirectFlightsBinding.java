/*
 * Wraps the no-direct-flights item layout, whose top element must be a LinearLayout. With no child
 * views to check, bind only guards against null and casts, and both inflate overloads route
 * through it.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ItemResultNoDirectFlightsBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   public ItemResultNoDirectFlightsBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   /**
    * Without the explicit check, a null would pass the cast and be stored, since casting null
    * succeeds in Java. Any root that is not a LinearLayout throws ClassCastException at the cast.
    */
   @NonNull
   public static ItemResultNoDirectFlightsBinding bind(@NonNull View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      return new ItemResultNoDirectFlightsBinding((LinearLayout) rootView);
   }

   @NonNull
   public static ItemResultNoDirectFlightsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * inflate uses parent only for layout params. When attachToParent is true, parent must be
    * non-null because addView is called on it.
    */
   @NonNull
   public static ItemResultNoDirectFlightsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_result_no_direct_flights, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
