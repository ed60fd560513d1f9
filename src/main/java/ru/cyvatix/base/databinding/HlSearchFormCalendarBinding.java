/*
 * Binds the search form calendar layout, which has check-in and check-out parts. bind looks up
 * seven children in order: the divider, then the check-in container, icon and text, then the same
 * three for check-out. It throws naming the first id it cannot find. Only after all seven succeed
 * is the root cast to ConstraintLayout, and that same root is passed both as the root and as the
 * calendar container. The binding exposes the root, the divider and the two containers.
 */
package ru.cyvatix.base.databinding;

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

public final class HlSearchFormCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under the calendarDivider id satisfies the lookup.
   */
  @NonNull
  public final View calendarDivider;

  /**
   * Typed as plain View, like checkOutContainer. Anything beyond the View API needs a cast by the
   * caller.
   */
  @NonNull
  public final View checkInContainer;

  @NonNull
  public final View checkOutContainer;

  /**
   * bind passes the same root object for both rootView and searchFormCalendarContainer.
   */
  public HlSearchFormCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View calendarDivider, @NonNull View checkInContainer, @NonNull ImageView checkInIcon,
      @NonNull TextView checkInText, @NonNull View checkOutContainer,
      @NonNull ImageView checkOutIcon, @NonNull TextView checkOutText,
      @NonNull ConstraintLayout searchFormCalendarContainer) {
    this.rootView = rootView;
    this.calendarDivider = calendarDivider;
    this.checkInContainer = checkInContainer;
    this.checkOutContainer = checkOutContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HlSearchFormCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HlSearchFormCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.hl_search_form_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HlSearchFormCalendarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run divider first, then check-in, then check-out. For example, with only
    // checkOutIcon missing, the first five lookups pass and id is left at checkOutIcon.
    missingId: {
      id = R.id.calendarDivider;
      View calendarDivider = rootView.findViewById(id);
      if (calendarDivider == null) {
        break missingId;
      }

      id = R.id.checkInContainer;
      View checkInContainer = rootView.findViewById(id);
      if (checkInContainer == null) {
        break missingId;
      }

      id = R.id.checkInIcon;
      ImageView checkInIcon = rootView.findViewById(id);
      if (checkInIcon == null) {
        break missingId;
      }

      id = R.id.checkInText;
      TextView checkInText = rootView.findViewById(id);
      if (checkInText == null) {
        break missingId;
      }

      id = R.id.checkOutContainer;
      View checkOutContainer = rootView.findViewById(id);
      if (checkOutContainer == null) {
        break missingId;
      }

      id = R.id.checkOutIcon;
      ImageView checkOutIcon = rootView.findViewById(id);
      if (checkOutIcon == null) {
        break missingId;
      }

      id = R.id.checkOutText;
      TextView checkOutText = rootView.findViewById(id);
      if (checkOutText == null) {
        break missingId;
      }

      // The container is the root itself, not a child. Because it is cast after every lookup, a
      // wrong root type surfaces as ClassCastException only when all seven children exist.
      ConstraintLayout searchFormCalendarContainer = (ConstraintLayout) rootView;

      return new HlSearchFormCalendarBinding((ConstraintLayout) rootView, calendarDivider,
          checkInContainer, checkInIcon, checkInText, checkOutContainer, checkOutIcon, checkOutText,
          searchFormCalendarContainer);
    }
    // id still holds the first id that was not found; its resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
