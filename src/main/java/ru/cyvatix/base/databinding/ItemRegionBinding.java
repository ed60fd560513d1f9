/*
 * Binds the region list item. Its root TextView is itself the name view, so bind makes no child
 * lookups and has no missing-id case.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ItemRegionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * tvName is the same object as rootView, and only rootView is stored.
   */
  public ItemRegionBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the returned view as the TextView root that
    // bind expects.
    View root = inflater.inflate(R.layout.item_region, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast a second time as the name view; no view is found by id here.
    TextView tvName = (TextView) rootView;

    // Both arguments are the same TextView. Any root that is not a TextView fails at the earlier
    // cast.
    return new ItemRegionBinding((TextView) rootView, tvName);
  }
}
