/*
 * Holds typed references to the views of the item_result_placeholder_segment layout. inflate
 * builds the layout and passes its ConstraintLayout root to bind, which checks seven child ids in
 * a fixed order and stops at the first one it cannot find, throwing a NullPointerException with
 * that resource name.
 */
package cyvatix.flights.search.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

public final class ItemResultPlaceholderSegmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as plain View, so a child of any widget type under this id satisfies the lookup and no
   * cast is made.
   */
  @NonNull
  public final View durationTitleView;

  @NonNull
  public final View durationView;

  @NonNull
  public final View iataView;

  @NonNull
  public final View layover;

  @NonNull
  public final View layoverTitleView;

  @NonNull
  public final View timeView;

  /**
   * Assigns the given references directly with no null checks; bind is what guarantees they are
   * present.
   */
  public ItemResultPlaceholderSegmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline durationGuideline, @NonNull View durationTitleView,
      @NonNull View durationView, @NonNull View iataView, @NonNull View layover,
      @NonNull View layoverTitleView, @NonNull View timeView) {
    this.rootView = rootView;
    this.durationTitleView = durationTitleView;
    this.durationView = durationView;
    this.iataView = iataView;
    this.layover = layover;
    this.layoverTitleView = layoverTitleView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultPlaceholderSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultPlaceholderSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards; attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.item_result_placeholder_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultPlaceholderSegmentBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id then names it.
    int id;
    missingId: {
      // The Guideline is looked up first, so a layout missing it fails here before any other child
      // is searched.
      id = R.id.durationGuideline;
      Guideline durationGuideline = rootView.findViewById(id);
      if (durationGuideline == null) {
        break missingId;
      }

      id = R.id.durationTitleView;
      View durationTitleView = rootView.findViewById(id);
      if (durationTitleView == null) {
        break missingId;
      }

      id = R.id.durationView;
      View durationView = rootView.findViewById(id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.iataView;
      View iataView = rootView.findViewById(id);
      if (iataView == null) {
        break missingId;
      }

      id = R.id.layover;
      View layover = rootView.findViewById(id);
      if (layover == null) {
        break missingId;
      }

      id = R.id.layoverTitleView;
      View layoverTitleView = rootView.findViewById(id);
      if (layoverTitleView == null) {
        break missingId;
      }

      // timeView is checked last, so it is named in the error only when all six earlier lookups
      // succeeded.
      id = R.id.timeView;
      View timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root other than ConstraintLayout throws
      // ClassCastException.
      return new ItemResultPlaceholderSegmentBinding((ConstraintLayout) rootView, durationGuideline,
          durationTitleView, durationView, iataView, layover, layoverTitleView, timeView);
    }
    // Converts the int id to its resource name, e.g. a missing layover yields a message ending in
    // id/layover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
