/*
 * Binds the subscriptions_bottom_view_simple layout to an object whose root is a
 * SubscriptionsSimpleFooterView and which also exposes the divider view. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child id in a fixed
 * order, then either builds the binding or throws an exception that names the first id it could
 * not find.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.subscriptionsall.view.common.SubscriptionsSimpleFooterView;
import ru.bruimafia.officialtickets.R;

/**
 * Instances are built only from views that bind has already checked, so both public fields are
 * non-null for the binding's lifetime.
 */
public final class SubscriptionsBottomViewSimpleBinding implements ViewBinding {
  @NonNull
  public final SubscriptionsSimpleFooterView rootView;

  /**
   * The divider view is found by an id from ru.cyvatix.core.R, yet it must sit inside this
   * layout's own tree.
   */
  @NonNull
  public final View divider;

  public SubscriptionsBottomViewSimpleBinding(@NonNull SubscriptionsSimpleFooterView rootView,
      @NonNull LinearLayout btnRemove, @NonNull LinearLayout btnUpdate, @NonNull View divider,
      @NonNull ImageView removeIcon, @NonNull ProgressBar removeProgress,
      @NonNull SubscriptionsSimpleFooterView root, @NonNull ImageView updateIcon) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsBottomViewSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into LayoutParams, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsBottomViewSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutParams are resolved. Attaching is done separately
    // below, which is why attachToParent being true needs a non-null parent.
    View root = inflater.inflate(R.layout.subscriptions_bottom_view_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsBottomViewSimpleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last tried, so a break leaves it on the missing view. For example, if
    // btnRemove and btnUpdate are found but the divider is not, id equals
    // ru.cyvatix.core.R.id.divider when the block exits.
    missingId: {
      id = R.id.btnRemove;
      LinearLayout btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      LinearLayout btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      // This id comes from ru.cyvatix.core.R, not the app's R.
      id = ru.cyvatix.core.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.removeIcon;
      ImageView removeIcon = rootView.findViewById(id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.removeProgress;
      ProgressBar removeProgress = rootView.findViewById(id);
      if (removeProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a SubscriptionsSimpleFooterView,
      // even after every earlier lookup has succeeded.
      SubscriptionsSimpleFooterView root = (SubscriptionsSimpleFooterView) rootView;

      id = R.id.updateIcon;
      ImageView updateIcon = rootView.findViewById(id);
      if (updateIcon == null) {
        break missingId;
      }

      return new SubscriptionsBottomViewSimpleBinding((SubscriptionsSimpleFooterView) rootView,
          btnRemove, btnUpdate, divider, removeIcon, removeProgress, root, updateIcon);
    }
    // This line is reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
