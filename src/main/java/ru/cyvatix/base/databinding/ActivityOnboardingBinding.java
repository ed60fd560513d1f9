/*
 * Binds the activity_onboarding layout, a FrameLayout root with container and overlayContainer
 * children. The layout and overlayContainer ids come from the app's R, while container comes from
 * the imported core R. bind checks container first, then overlayContainer, and throws a
 * NullPointerException naming the first absent one. inflate creates the tree unattached and adds
 * it to parent only on request.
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

/**
 * This file imports ru.cyvatix.core.R, so every app resource is written out as
 * ru.bruimafia.officialtickets.R.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout overlayContainer;

  public ActivityOnboardingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout overlayContainer) {
    this.rootView = rootView;
    this.container = container;
    this.overlayContainer = overlayContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R here is ru.cyvatix.core.R, so this id must exist in that resource set for the lookup to
      // find the view.
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      FrameLayout overlayContainer = rootView.findViewById(ru.bruimafia.officialtickets.R.id.overlayContainer);
      if (overlayContainer == null) {
        id = ru.bruimafia.officialtickets.R.id.overlayContainer;
        break missingId;
      }

      // Requires the root to be a FrameLayout; another type throws ClassCastException.
      return new ActivityOnboardingBinding((FrameLayout) rootView, container, overlayContainer);
    }
    // Reports the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
