/*
 * Binds the price calendar button section, where the ConstraintLayout root is also the button, so
 * rootView and priceCalendarButton refer to one object. bind requires the icon and text children
 * to exist, checked in that order, and throws NullPointerException naming the first one missing.
 * inflate builds the layout without attaching it and adds it to parent only when asked.
 */
package cyvatix.flights.search.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

public final class SideMenuPriceCalendarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout priceCalendarButton;

  public SideMenuPriceCalendarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout priceCalendarButton, @NonNull ImageView priceCalendarButtonIcon,
      @NonNull TextView priceCalendarButtonText) {
    this.rootView = rootView;
    this.priceCalendarButton = priceCalendarButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuPriceCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuPriceCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.side_menu_price_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuPriceCalendarViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the child ids are checked.
      ConstraintLayout priceCalendarButton = (ConstraintLayout) rootView;

      id = R.id.priceCalendarButtonIcon;
      ImageView priceCalendarButtonIcon = rootView.findViewById(id);
      if (priceCalendarButtonIcon == null) {
        break missingId;
      }

      id = R.id.priceCalendarButtonText;
      TextView priceCalendarButtonText = rootView.findViewById(id);
      if (priceCalendarButtonText == null) {
        break missingId;
      }

      return new SideMenuPriceCalendarViewBinding((ConstraintLayout) rootView, priceCalendarButton,
          priceCalendarButtonIcon, priceCalendarButtonText);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
