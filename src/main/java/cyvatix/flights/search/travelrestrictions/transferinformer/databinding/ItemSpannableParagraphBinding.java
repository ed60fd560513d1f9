/*
 * Wraps an item layout whose root is itself the single TextView, so bind does no child lookups and
 * only casts the view it is given. inflate creates the view and passes it to bind.
 */
package cyvatix.flights.search.travelrestrictions.transferinformer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ItemSpannableParagraphBinding implements ViewBinding {
   @NonNull
   public final TextView rootView;

   public ItemSpannableParagraphBinding(@NonNull TextView rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static ItemSpannableParagraphBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemSpannableParagraphBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_spannable_paragraph, parent, false);
     // attachToParent true with a null parent throws at addView.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemSpannableParagraphBinding bind(@NonNull View rootView) {
     // @NonNull is not enforced at runtime, so this explicit check gives a null view a
     // NullPointerException named "rootView".
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // Throws ClassCastException if the view is not a TextView.
     return new ItemSpannableParagraphBinding((TextView) rootView);
   }
}
