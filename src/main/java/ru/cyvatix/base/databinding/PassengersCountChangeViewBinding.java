/*
 * Wraps the passengers_count_change_view layout in a typed binding. The layout is a
 * ConstraintLayout with two PassengerPickerButton controls and three TextViews. Both inflate
 * overloads create the layout detached and pass its root to bind. bind, which can also run on a
 * view inflated elsewhere, looks up each required child by ID and throws if one is absent.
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

import ru.cyvatix.screen.searchform.passtripclass.view.PassengerPickerButton;
import ru.bruimafia.officialtickets.R;

public final class PassengersCountChangeViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PassengersCountChangeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PassengerPickerButton btnDecrement, @NonNull PassengerPickerButton btnIncrement,
      @NonNull TextView tvPassCount, @NonNull TextView tvPassSubtitle,
      @NonNull TextView tvPassTitle) {
    // bind checks every child view before calling this constructor, but the instance keeps just
    // the root.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengersCountChangeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the layout_* attributes of the XML root are not
    // applied until the caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengersCountChangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the layout's own top view rather than
    // parent, and attaching is left to addView. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.passengers_count_change_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengersCountChangeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking, so a break leaves id naming the first
    // missing view. For example, if btnIncrement is absent, id is R.id.btnIncrement and the
    // tvPassCount lookup never runs.
    missingId: {
      id = R.id.btnDecrement;
      PassengerPickerButton btnDecrement = rootView.findViewById(id);
      if (btnDecrement == null) {
        break missingId;
      }

      id = R.id.btnIncrement;
      PassengerPickerButton btnIncrement = rootView.findViewById(id);
      if (btnIncrement == null) {
        break missingId;
      }

      id = R.id.tvPassCount;
      TextView tvPassCount = rootView.findViewById(id);
      if (tvPassCount == null) {
        break missingId;
      }

      id = R.id.tvPassSubtitle;
      TextView tvPassSubtitle = rootView.findViewById(id);
      if (tvPassSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPassTitle;
      TextView tvPassTitle = rootView.findViewById(id);
      if (tvPassTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PassengersCountChangeViewBinding((ConstraintLayout) rootView, btnDecrement,
          btnIncrement, tvPassCount, tvPassSubtitle, tvPassTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
