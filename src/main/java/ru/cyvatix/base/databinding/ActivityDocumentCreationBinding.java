/*
 * Binds the activity_document_creation layout. bind requires bottomSheetView and container under
 * the root, checked in that order, and builds a binding whose rootView is the root cast to
 * CoordinatorLayout. inflate always creates the tree unattached and adds it to parent afterwards
 * only on request. A missing id raises a NullPointerException naming it.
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

public final class ActivityDocumentCreationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ActivityDocumentCreationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetView bottomSheetView, @NonNull FrameLayout container,
      @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_document_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentCreationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      BottomSheetView bottomSheetView = rootView.findViewById(R.id.bottomSheetView);
      if (bottomSheetView == null) {
        id = R.id.bottomSheetView;
        break missingId;
      }

      // This id comes from ru.cyvatix.core.R, not the app R used for the bottom sheet.
      FrameLayout container = rootView.findViewById(ru.cyvatix.core.R.id.container);
      if (container == null) {
        id = ru.cyvatix.core.R.id.container;
        break missingId;
      }

      // mainContent is not looked up: it is the root view itself. The root must therefore be a
      // CoordinatorLayout, or this cast throws ClassCastException before the binding is built.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      return new ActivityDocumentCreationBinding((CoordinatorLayout) rootView, bottomSheetView,
          container, mainContent);
    }
    // Reached only after a break, with id set to the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
