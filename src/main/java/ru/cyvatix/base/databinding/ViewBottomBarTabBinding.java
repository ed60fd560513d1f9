/*
 * Binds a bottom-bar tab layout whose root is a BottomBarTabView and checks that it contains a
 * badge, an icon and a title. The inflate overloads create the view, attach it when asked, and
 * hand it to bind. bind looks up the three children in order, badge first, and throws
 * NullPointerException naming the first one that is missing. The binding keeps only the root view.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.badge.Badge;

import ru.cyvatix.navigation.BottomBarTabView;
import ru.bruimafia.officialtickets.R;

public final class ViewBottomBarTabBinding implements ViewBinding {
  @NonNull
  public final BottomBarTabView rootView;

  public ViewBottomBarTabBinding(@NonNull BottomBarTabView rootView, @NonNull Badge badge,
      @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBarTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching is done separately by addView, so a null parent
    // is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_bottom_bar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBarTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The badge id comes from this app's R, unlike the two lookups that follow.
      id = R.id.badge;
      Badge badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      // ivIcon and tvTitle use ids declared in ru.cyvatix.core.R, not this app's R. The layout
      // must use those same ids.
      id = ru.cyvatix.core.R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ru.cyvatix.core.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a BottomBarTabView or this cast throws ClassCastException.
      return new ViewBottomBarTabBinding((BottomBarTabView) rootView, badge, ivIcon, tvTitle);
    }
    // id still holds whichever of the three ids failed, so the message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
