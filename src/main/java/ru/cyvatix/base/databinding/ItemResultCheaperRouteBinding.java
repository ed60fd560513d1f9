/*
 * Binds the cheaper-route result card: a CardView root holding a route icon and three texts. bind
 * checks four ids in order, with tvTitle taken from the core R class, and then wraps the root or
 * throws on the first id missing. Only the root is stored.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ItemResultCheaperRouteBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ItemResultCheaperRouteBinding(@NonNull CardView rootView, @NonNull ImageView ivRouteIcon,
      @NonNull TextView tvApplyCard, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    // The child views are checked by bind but not kept, so callers reach them through rootView.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultCheaperRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultCheaperRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params while the
    // returned view stays the card root.
    View root = inflater.inflate(R.layout.item_result_cheaper_route, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultCheaperRouteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.ivRouteIcon;
      ImageView ivRouteIcon = rootView.findViewById(id);
      if (ivRouteIcon == null) {
        break missingId;
      }

      id = R.id.tvApplyCard;
      TextView tvApplyCard = rootView.findViewById(id);
      if (tvApplyCard == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // As in the cheaper-dates card, tvTitle comes from ru.cyvatix.core.R rather than the app
      // R.
      id = ru.cyvatix.core.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a CardView.
      return new ItemResultCheaperRouteBinding((CardView) rootView, ivRouteIcon, tvApplyCard,
          tvDescription, tvTitle);
    }
    // Example: if only tvTitle is absent, id holds the core R.id.tvTitle, and the message gives
    // that resource's full package:id/tvTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
