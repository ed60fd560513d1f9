/*
 * Binds the history screen layout, whose root is a FrameLayout holding an empty-state view and a
 * recycler view. inflate takes the layout from the app's R class, while bind looks up both
 * children with ids from the core module's R class, which is the R imported here. The binding
 * exposes the root under two fields that refer to the same object.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;
import ru.cyvatix.screen.history.SizeChangedRecyclerView;
import ru.cyvatix.screen.history.view.HistoryEmptyView;

public final class HistoryViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final FrameLayout contentFrameLayout;

  public HistoryViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrameLayout,
      @NonNull HistoryEmptyView emptyView, @NonNull SizeChangedRecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentFrameLayout = contentFrameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout reference is fully qualified because the imported R is the core module's class,
    // not the app's.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Casting first means a root that is not a FrameLayout fails with ClassCastException before
      // either lookup.
      FrameLayout contentFrameLayout = (FrameLayout) rootView;

      id = R.id.emptyView;
      HistoryEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SizeChangedRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HistoryViewBinding((FrameLayout) rootView, contentFrameLayout, emptyView,
          recyclerView);
    }
    // id holds whichever of emptyView or recyclerView was not found. emptyView is checked first,
    // so if both are missing the message names emptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
