/*
 * Binds onboarding_picture_view, which is inflated straight into a caller's parent instead of into
 * a root of its own, so the binding's root is that parent. bind then searches the parent for the
 * image and tvBadge views and throws for the first one missing.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class OnboardingPictureViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public OnboardingPictureViewBinding(@NonNull View rootView, @NonNull AppCompatImageView image,
      @NonNull TextView tvBadge) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, because the layout's views are added into the parent and so
   * a parent is required.
   */
  @NonNull
  public static OnboardingPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind runs on parent, so
    // image and tvBadge are found among all the views the parent holds.
    inflater.inflate(ru.bruimafia.officialtickets.R.layout.onboarding_picture_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OnboardingPictureViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The image id comes from ru.cyvatix.core.R, and tvBadge's id from the app's R.
      id = ru.cyvatix.core.R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvBadge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      return new OnboardingPictureViewBinding(rootView, image, tvBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
