/*
 * Binds the history item content layout. inflate builds the tree, and bind casts the root to
 * ConstraintLayout before looking up five children: dates, directions, passengers, price and trip
 * class. If any is missing, bind throws naming the first one. The root is passed to the
 * constructor twice, once as the root and once as a named view.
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

import ru.cyvatix.ui.views.PassengersView;
import ru.bruimafia.officialtickets.R;

public final class HistoryItemContentBinding implements ViewBinding {
  /**
   * Returned by getRoot. The constructor fills it from its first argument, which bind sets to the
   * cast root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameter names are swapped relative to bind's locals. The first parameter, rootView2,
   * receives the root. The second, rootView, receives bind's local rootView2, which is the same
   * object.
   */
  public HistoryItemContentBinding(@NonNull ConstraintLayout rootView2,
      @NonNull ConstraintLayout rootView, @NonNull TextView dates,
      @NonNull TextView directions, @NonNull PassengersView passengers,
      @NonNull TextView priceTextView, @NonNull TextView tripClassView) {
    this.rootView = rootView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // looked up.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.dates;
      TextView dates = rootView.findViewById(id);
      if (dates == null) {
        break missingId;
      }

      id = R.id.directions;
      TextView directions = rootView.findViewById(id);
      if (directions == null) {
        break missingId;
      }

      id = R.id.passengers;
      // The lookup result is assigned to PassengersView, so a view with this id of another class
      // throws ClassCastException instead of taking the missing-id path.
      PassengersView passengers = rootView.findViewById(id);
      if (passengers == null) {
        break missingId;
      }

      // Only the price id is taken from the core module's R class.
      id = ru.cyvatix.core.R.id.priceTextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.tripClassView;
      TextView tripClassView = rootView.findViewById(id);
      if (tripClassView == null) {
        break missingId;
      }

      return new HistoryItemContentBinding((ConstraintLayout) rootView, rootView2, dates, directions,
          passengers, priceTextView, tripClassView);
    }
    // id holds the first id whose lookup returned null; that id is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
