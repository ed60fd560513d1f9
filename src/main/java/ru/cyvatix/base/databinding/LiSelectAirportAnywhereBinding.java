/*
 * Binds li_select_airport_anywhere, a LinearLayout holding two TextViews, txtv_bottom_subname and
 * txtv_name. inflate creates the tree, and bind confirms both children before wrapping the root.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class LiSelectAirportAnywhereBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the root is stored; the two TextViews must be passed in, but they are not kept.
   */
  public LiSelectAirportAnywhereBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtvBottomSubname, @NonNull TextView txtvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSelectAirportAnywhereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSelectAirportAnywhereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added to parent after inflation, so a null parent is
    // valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.li_select_airport_anywhere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSelectAirportAnywhereBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtv_bottom_subname;
      TextView txtvBottomSubname = rootView.findViewById(id);
      if (txtvBottomSubname == null) {
        break missingId;
      }

      id = R.id.txtv_name;
      TextView txtvName = rootView.findViewById(id);
      if (txtvName == null) {
        break missingId;
      }

      return new LiSelectAirportAnywhereBinding((LinearLayout) rootView, txtvBottomSubname,
          txtvName);
    }
    // Reached only through break, with id set to whichever of the two lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
