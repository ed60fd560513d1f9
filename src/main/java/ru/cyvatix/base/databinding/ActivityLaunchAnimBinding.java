/*
 * Binds the activity_launch_anim layout, a FrameLayout root holding a Lottie animation view. bind
 * requires only lottieView. If it is absent, bind throws a NullPointerException naming that id;
 * otherwise it returns the binding.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import ru.bruimafia.officialtickets.R;

public final class ActivityLaunchAnimBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  public ActivityLaunchAnimBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The root is added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_launch_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LottieAnimationView lottieView = rootView.findViewById(R.id.lottieView);
      if (lottieView == null) {
        id = R.id.lottieView;
        break missingId;
      }

      // root is not a separate child: it is the same FrameLayout as rootView, so both fields refer
      // to one object.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivityLaunchAnimBinding((FrameLayout) rootView, lottieView, root);
    }
    // Runs only after the lottieView lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
