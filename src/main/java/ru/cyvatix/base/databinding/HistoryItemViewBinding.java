/*
 * Binds a layout whose root is itself a HistoryItemView, so no children are looked up; bind only
 * checks the root for null and casts it.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.cyvatix.screen.history.view.HistoryItemView;
import ru.bruimafia.officialtickets.R;

public final class HistoryItemViewBinding implements ViewBinding {
  @NonNull
  public final HistoryItemView rootView;

  public HistoryItemViewBinding(@NonNull HistoryItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attaching, when requested, is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.history_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemViewBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. A root of any other type
    // throws ClassCastException at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new HistoryItemViewBinding((HistoryItemView) rootView);
  }
}
