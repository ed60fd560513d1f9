/*
 * Binds the activity_browser layout to typed fields. Either inflate overload creates the view tree
 * and hands it to bind, which looks up three required child ids in order and returns a binding for
 * the root cast to CoordinatorLayout. The first id not found ends the lookup and raises a
 * NullPointerException naming that resource.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.navigation.view.BottomSheetView;

import ru.bruimafia.officialtickets.R;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout browserFragmentContainer;

  @NonNull
  public final FrameLayout browserOverlayContainer;

  public ActivityBrowserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetView browserBottomSheetContainer,
      @NonNull FrameLayout browserFragmentContainer, @NonNull FrameLayout browserOverlayContainer) {
    this.rootView = rootView;
    this.browserFragmentContainer = browserFragmentContainer;
    this.browserOverlayContainer = browserOverlayContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree directly. When attachToParent is true the root is added
    // afterwards, so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this labelled block. The block is left
    // normally only through the return, so the code after it runs only for a missing view.
    missingId: {
      BottomSheetView browserBottomSheetContainer = rootView.findViewById(R.id.browserBottomSheetContainer);
      if (browserBottomSheetContainer == null) {
        id = R.id.browserBottomSheetContainer;
        break missingId;
      }

      FrameLayout browserFragmentContainer = rootView.findViewById(R.id.browserFragmentContainer);
      if (browserFragmentContainer == null) {
        id = R.id.browserFragmentContainer;
        break missingId;
      }

      FrameLayout browserOverlayContainer = rootView.findViewById(R.id.browserOverlayContainer);
      if (browserOverlayContainer == null) {
        id = R.id.browserOverlayContainer;
        break missingId;
      }

      return new ActivityBrowserBinding((CoordinatorLayout) rootView, browserBottomSheetContainer,
          browserFragmentContainer, browserOverlayContainer);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
