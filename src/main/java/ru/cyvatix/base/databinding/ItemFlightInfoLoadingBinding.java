/*
 * Binds the item_flight_info_loading layout, which exposes nothing but its FrameLayout root, so
 * bind only rejects null and casts.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ItemFlightInfoLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemFlightInfoLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightInfoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightInfoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so bind receives the
    // FrameLayout root.
    View root = inflater.inflate(R.layout.item_flight_info_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightInfoLoadingBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is the only null guard before the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFlightInfoLoadingBinding((FrameLayout) rootView);
  }
}
