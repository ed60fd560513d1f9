/*
 * Binds the restriction item layout, a ConstraintLayout holding a type icon, a title, a subtitle,
 * an arrow, a divider and a space. inflate creates the view detached, attaches it only when asked,
 * and passes the root to bind. bind checks every required child in a fixed order and throws,
 * naming the first ID it cannot find.
 */
package cyvatix.flights.search.travelrestrictions.informer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ItemRestrictionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView typeImage;

  public ItemRestrictionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull Space bottomSpace, @NonNull View dividerView,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the view is added to it afterwards, and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestrictionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so after a break it points at the missing
    // view for the error message.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      // This ID and the titleText ID come from the core module's R class, the rest from the app's;
      // each must match the ID used in the layout.
      id = ru.cyvatix.core.R.id.bottomSpace;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ru.cyvatix.core.R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = rootView.findViewById(id);
      if (typeImage == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRestrictionBinding((ConstraintLayout) rootView, arrowImage, bottomSpace,
          dividerView, subtitleText, titleText, typeImage);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
