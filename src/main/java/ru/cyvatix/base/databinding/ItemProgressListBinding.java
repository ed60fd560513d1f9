/*
 * Binds the list progress item: a layout whose root is a FrameLayout with no child ids to check,
 * so bind only guards against null and casts.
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

public final class ItemProgressListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The root is the only view this binding holds.
   */
  public ItemProgressListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false builds layout params and still returns the
    // FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.item_progress_list, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressListBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a FrameLayout fails the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProgressListBinding((FrameLayout) rootView);
  }
}
