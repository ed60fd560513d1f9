/*
 * Binds the activity_indicator layout, whose root is a RelativeLayout. bind checks four child ids
 * in a fixed order: the animated indicator view, the plane image, the progress bar and
 * rl_activity_indicator_old. It stops at the first one absent and throws a NullPointerException
 * with that resource name; the binding is returned only when all four are found. The fields expose
 * just the root, through getRoot.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.ui.views.ActivityIndicatorAnimatedView;
import ru.bruimafia.officialtickets.R;

public final class ActivityIndicatorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityIndicatorAnimatedView ivActivityIndicatorAnimated,
      @NonNull ImageView ivActivityIndicatorPlane,
      @NonNull ProgressBar pbActivityIndicatorAnimated,
      @NonNull RelativeLayout rlActivityIndicatorOld) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached even when a parent is given. Layout parameters come from
    // parent, while attaching is left to attachToParent.
    View root = inflater.inflate(R.layout.activity_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, so each id only needs to appear
      // somewhere in it. The result is cast to the variable's type.
      ActivityIndicatorAnimatedView ivActivityIndicatorAnimated = rootView.findViewById(R.id.iv_activity_indicator_animated);
      if (ivActivityIndicatorAnimated == null) {
        id = R.id.iv_activity_indicator_animated;
        break missingId;
      }

      ImageView ivActivityIndicatorPlane = rootView.findViewById(R.id.iv_activity_indicator_plane);
      if (ivActivityIndicatorPlane == null) {
        id = R.id.iv_activity_indicator_plane;
        break missingId;
      }

      ProgressBar pbActivityIndicatorAnimated = rootView.findViewById(R.id.pb_activity_indicator_animated);
      if (pbActivityIndicatorAnimated == null) {
        id = R.id.pb_activity_indicator_animated;
        break missingId;
      }

      RelativeLayout rlActivityIndicatorOld = rootView.findViewById(R.id.rl_activity_indicator_old);
      if (rlActivityIndicatorOld == null) {
        id = R.id.rl_activity_indicator_old;
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all four
      // lookups have passed.
      return new ActivityIndicatorBinding((RelativeLayout) rootView, ivActivityIndicatorAnimated,
          ivActivityIndicatorPlane, pbActivityIndicatorAnimated, rlActivityIndicatorOld);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
