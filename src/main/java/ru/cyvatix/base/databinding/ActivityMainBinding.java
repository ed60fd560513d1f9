/*
 * Binds the activity_main layout, a CoordinatorLayout root that is itself used as mainContent.
 * bind first casts the root, then looks up bottomBar and six ids from ru.cyvatix.core.R in a fixed
 * order. It stops at the first missing one with a NullPointerException that names it. mapContainer
 * alone is looked up without a check, so its field can be null. inflate creates the tree
 * unattached and hands it to bind.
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
import cyvatix.common.navigation.view.PersistentBottomSheetLayout;
import cyvatix.common.navigation.view.SearchFormBottomSheetView;

import ru.cyvatix.navigation.BottomBar;
import ru.bruimafia.officialtickets.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Null when the inflated layout has no mapContainer view; callers must check before use.
   */
  @Nullable
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final FrameLayout persistentBottomSheetFrame;

  public ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent, @NonNull BottomBar bottomBar,
      @NonNull FrameLayout contentFrame, @Nullable FrameLayout mapContainer,
      @NonNull BottomSheetView modalBottomSheet, @NonNull FrameLayout overlayFrame,
      @NonNull PersistentBottomSheetLayout overlayPersistentBottomSheetFrame,
      @NonNull FrameLayout persistentBottomSheetFrame,
      @NonNull SearchFormBottomSheetView searchForm) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.mapContainer = mapContainer;
    this.overlayFrame = overlayFrame;
    this.persistentBottomSheetFrame = persistentBottomSheetFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is done below when
    // attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException even when every required id is present.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // bottomBar resolves through the app R. The remaining ids here come from
      // ru.cyvatix.core.R.
      BottomBar bottomBar = rootView.findViewById(R.id.bottomBar);
      if (bottomBar == null) {
        id = R.id.bottomBar;
        break missingId;
      }

      FrameLayout contentFrame = rootView.findViewById(ru.cyvatix.core.R.id.content_frame);
      if (contentFrame == null) {
        id = ru.cyvatix.core.R.id.content_frame;
        break missingId;
      }

      // mapContainer is optional and may be absent from the layout
      FrameLayout mapContainer = rootView.findViewById(ru.cyvatix.core.R.id.mapContainer);

      // The check order decides which id is reported. If several views are absent, only the first
      // in this sequence appears in the exception.
      BottomSheetView modalBottomSheet = rootView.findViewById(ru.cyvatix.core.R.id.modal_bottom_sheet);
      if (modalBottomSheet == null) {
        id = ru.cyvatix.core.R.id.modal_bottom_sheet;
        break missingId;
      }

      FrameLayout overlayFrame = rootView.findViewById(ru.cyvatix.core.R.id.overlay_frame);
      if (overlayFrame == null) {
        id = ru.cyvatix.core.R.id.overlay_frame;
        break missingId;
      }

      // Found as a PersistentBottomSheetLayout, while the similarly named
      // persistent_bottom_sheet_frame below is a plain FrameLayout.
      PersistentBottomSheetLayout overlayPersistentBottomSheetFrame = rootView.findViewById(ru.cyvatix.core.R.id.overlay_persistent_bottom_sheet_frame);
      if (overlayPersistentBottomSheetFrame == null) {
        id = ru.cyvatix.core.R.id.overlay_persistent_bottom_sheet_frame;
        break missingId;
      }

      FrameLayout persistentBottomSheetFrame = rootView.findViewById(ru.cyvatix.core.R.id.persistent_bottom_sheet_frame);
      if (persistentBottomSheetFrame == null) {
        id = ru.cyvatix.core.R.id.persistent_bottom_sheet_frame;
        break missingId;
      }

      SearchFormBottomSheetView searchForm = rootView.findViewById(ru.cyvatix.core.R.id.search_form);
      if (searchForm == null) {
        id = ru.cyvatix.core.R.id.search_form;
        break missingId;
      }

      // Reached only when all seven checked lookups succeeded; mapContainer is passed as found,
      // possibly null.
      return new ActivityMainBinding((CoordinatorLayout) rootView, mainContent, bottomBar, contentFrame, mapContainer, modalBottomSheet, overlayFrame, overlayPersistentBottomSheetFrame, persistentBottomSheetFrame, searchForm);
    }
    // id holds the first required view that was not found. For example, it is modal_bottom_sheet
    // when content_frame was found but modal_bottom_sheet was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
