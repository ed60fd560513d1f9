/*
 * Wraps the Sapsan train result item, whose top element is a SapsanTrainItemView. bind checks four
 * child views in a fixed order, mixing ids from the app's R and from ru.cyvatix.core.R, and throws
 * a NullPointerException naming the first one not found. The inflate overloads inflate the layout
 * and hand the root to bind, so both entry points perform the same checks.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.multicarrierlogo.MultiCarrierLogoView;

import ru.cyvatix.screen.results.view.SapsanTrainItemView;
import ru.cyvatix.ui.views.NewAutoResizeTextView;
import ru.bruimafia.officialtickets.R;

public final class ItemResultSapsanTrainBinding implements ViewBinding {
   /**
    * The root view, returned by getRoot; the sapsan argument passed alongside it refers to this
    * same object.
    */
   @NonNull
   public final SapsanTrainItemView rootView;

   public ItemResultSapsanTrainBinding(@NonNull SapsanTrainItemView rootView,
                                       @NonNull TextView contentDescription,
                                       @NonNull MultiCarrierLogoView ivAirlineLogo,
                                       @NonNull SapsanTrainItemView sapsan,
                                       @NonNull TextView titleDescription,
                                       @NonNull NewAutoResizeTextView tvPrice) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   /**
    * Lookups run in the order content_description, ivAirlineLogo, title_description, tvPrice. id
    * is reassigned before each lookup, so a layout lacking only tvPrice exits the block with id
    * set to the core tvPrice id, and the message names that resource.
    */
   @NonNull
   public static ItemResultSapsanTrainBinding bind(@NonNull View rootView) {
      // Leaves the block at the first missing view and reports its id.
      int id;
      missingId: {
         id = R.id.content_description;
         TextView contentDescription = rootView.findViewById(id);
         if (contentDescription == null) {
            break missingId;
         }

         // The ivAirlineLogo and tvPrice ids come from ru.cyvatix.core.R, the other two from the
         // app's R. The layout must use these exact ids.
         id = ru.cyvatix.core.R.id.ivAirlineLogo;
         MultiCarrierLogoView ivAirlineLogo = rootView.findViewById(id);
         if (ivAirlineLogo == null) {
            break missingId;
         }

         // The root itself serves as sapsan, so there is nothing to look up and no id to record.
         // The cast throws ClassCastException if the root has another type.
         SapsanTrainItemView sapsan = (SapsanTrainItemView) rootView;

         id = R.id.title_description;
         TextView titleDescription = rootView.findViewById(id);
         if (titleDescription == null) {
            break missingId;
         }

         id = ru.cyvatix.core.R.id.tvPrice;
         NewAutoResizeTextView tvPrice = rootView.findViewById(id);
         if (tvPrice == null) {
            break missingId;
         }

         return new ItemResultSapsanTrainBinding((SapsanTrainItemView) rootView, contentDescription, ivAirlineLogo,
            sapsan, titleDescription, tvPrice);
      }
      // Reached only after a break, with id holding whichever core or app id failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ItemResultSapsanTrainBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * As in the other inflate methods, parent only provides layout params during inflation, and it
    * must be non-null when attachToParent is true.
    */
   @NonNull
   public static ItemResultSapsanTrainBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_result_sapsan_train, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
