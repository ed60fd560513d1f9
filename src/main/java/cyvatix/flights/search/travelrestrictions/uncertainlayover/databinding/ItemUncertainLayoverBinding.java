/*
 * Binds the item_uncertain_layover layout, whose root is itself an UncertainLayoverView, so bind
 * casts the root instead of searching for children. inflate builds the tree and passes its root to
 * bind.
 */
package cyvatix.flights.search.travelrestrictions.uncertainlayover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyvatix.flights.search.travelrestrictions.uncertainlayover.widget.UncertainLayoverView;

import ru.bruimafia.officialtickets.R;

public final class ItemUncertainLayoverBinding implements ViewBinding {
  @NonNull
  public final UncertainLayoverView rootView;

  /**
   * The second view is the same object as the root and is not stored.
   */
  public ItemUncertainLayoverBinding(@NonNull UncertainLayoverView rootView,
      @NonNull UncertainLayoverView layoverTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUncertainLayoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUncertainLayoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view only on request, so a null parent works only with
    // attachToParent false.
    View root = inflater.inflate(R.layout.item_uncertain_layover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUncertainLayoverBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    UncertainLayoverView layoverTextView = (UncertainLayoverView) rootView;

    return new ItemUncertainLayoverBinding((UncertainLayoverView) rootView, layoverTextView);
  }
}
