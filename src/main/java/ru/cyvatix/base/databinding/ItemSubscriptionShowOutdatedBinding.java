/*
 * Connects the item_subscription_show_outdated layout to code. inflate builds the view tree and
 * hands it to bind, which checks that the removeAll TextView exists and then wraps the
 * ConstraintLayout root. Only the root is kept as a field, so callers reach its children through
 * getRoot.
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

import ru.bruimafia.officialtickets.R;

public final class ItemSubscriptionShowOutdatedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives the root twice plus removeAll, but stores only the root; bind is where the children
   * are proven present.
   */
  public ItemSubscriptionShowOutdatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView removeAll) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionShowOutdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionShowOutdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching is done by addView below, so
    // passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_subscription_show_outdated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionShowOutdatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.removeAll;
      TextView removeAll = rootView.findViewById(id);
      if (removeAll == null) {
        break missingId;
      }

      return new ItemSubscriptionShowOutdatedBinding((ConstraintLayout) rootView, root, removeAll);
    }
    // getResourceName turns the failing id into its package:type/name form, so the message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
