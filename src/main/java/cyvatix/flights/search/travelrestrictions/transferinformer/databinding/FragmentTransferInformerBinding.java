/*
 * Connects the transfer informer layout to typed view references. inflate creates the layout and
 * passes its root to bind, which looks up four child views by id and wraps them with the root,
 * which must be a NestedScrollView. The first child that cannot be found stops binding with an
 * exception naming its resource id.
 */
package cyvatix.flights.search.travelrestrictions.transferinformer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class FragmentTransferInformerBinding implements ViewBinding {
   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final FrameLayout loadingLayout;

   @NonNull
   public final RecyclerView paragraphsRecycler;

   @NonNull
   public final NestedScrollView rootView;

   @NonNull
   public final TextView titleTextView;

   /**
    * The constructor checks nothing; bind is the path that verifies every view exists.
    */
   public FragmentTransferInformerBinding(@NonNull NestedScrollView rootView,
       @NonNull LinearLayout contentLayout, @NonNull FrameLayout loadingLayout,
       @NonNull RecyclerView paragraphsRecycler, @NonNull TextView titleTextView) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.loadingLayout = loadingLayout;
      this.paragraphsRecycler = paragraphsRecycler;
      this.titleTextView = titleTextView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentTransferInformerBinding inflate(@NonNull LayoutInflater inflater) {
     // With no parent, the layout's root layout parameters have no parent to resolve against.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTransferInformerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
     // Passing the parent with false lets its layout parameters apply while attaching is done by
     // hand below; attachToParent true with a null parent throws at addView.
     View root = inflater.inflate(R.layout.fragment_transfer_informer, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentTransferInformerBinding bind(@NonNull View rootView) {
     int id;
     // id is set before each lookup, so after a break it still names the view that failed, and the
     // lookup order decides which id is reported when several are missing.
     missingId: {
       id = R.id.contentLayout;
       LinearLayout contentLayout = rootView.findViewById(id);
       if (contentLayout == null) {
         break missingId;
       }

       id = R.id.loadingLayout;
       FrameLayout loadingLayout = rootView.findViewById(id);
       if (loadingLayout == null) {
         break missingId;
       }

       id = R.id.paragraphsRecycler;
       RecyclerView paragraphsRecycler = rootView.findViewById(id);
       if (paragraphsRecycler == null) {
         break missingId;
       }

       // This id comes from ru.cyvatix.core.R, not the app's R.
       id = ru.cyvatix.core.R.id.titleTextView;
       TextView titleTextView = rootView.findViewById(id);
       if (titleTextView == null) {
         break missingId;
       }

       // Throws ClassCastException if the root is not a NestedScrollView.
       return new FragmentTransferInformerBinding((NestedScrollView) rootView, contentLayout,
           loadingLayout, paragraphsRecycler, titleTextView);
     }
     // getResourceName returns the "package:type/entry" form used in the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
