/*
 * Wraps the soft-filters result item, whose top element must be a ConstraintLayout, and checks for
 * a subtitle view and a title view. Both inflate overloads inflate the layout and pass the root to
 * bind. bind returns a binding, or throws a NullPointerException for the first missing view.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

/**
 * Binding for item_result_soft_filters. The view ids come from ru.cyvatix.core.R, imported
 * above, while the layout resource comes from the app's R.
 */
public final class ItemResultSoftFiltersBinding implements ViewBinding {
   /**
    * The only state kept; getRoot hands it out.
    */
   @NonNull
   public final ConstraintLayout rootView;

   public ItemResultSoftFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitleView,
                                       @NonNull TextView titleView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   /**
    * subtitleView is looked up before titleView, so when both are missing the message names
    * subtitleView. A root that is not a ConstraintLayout fails the final cast with
    * ClassCastException.
    */
   @NonNull
   public static ItemResultSoftFiltersBinding bind(@NonNull View rootView) {
      // Leaves the block at the first missing view and reports its id.
      int id;
      missingId: {
         id = R.id.subtitleView;
         TextView subtitleView = rootView.findViewById(id);
         if (subtitleView == null) {
            break missingId;
         }

         id = R.id.titleView;
         TextView titleView = rootView.findViewById(id);
         if (titleView == null) {
            break missingId;
         }

         return new ItemResultSoftFiltersBinding((ConstraintLayout) rootView, subtitleView, titleView);
      }
      // id still holds the id that failed, and getResourceName turns it into a readable name for
      // the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ItemResultSoftFiltersBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemResultSoftFiltersBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is named by its full class path because the plain R in this file does not refer
      // to the app's class. parent supplies layout params only, and it must be non-null when
      // attachToParent is true.
      View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.item_result_soft_filters, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
