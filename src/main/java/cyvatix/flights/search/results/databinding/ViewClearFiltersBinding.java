/*
 * Binds the clear-filters header: a ConstraintLayout root, exposed also as resetFiltersLayout,
 * holding a title, a clear label and a ticket count text. bind finds filterTitle, casts the root,
 * then finds tvClear and tvTicketsCount, and throws NullPointerException with the resource name of
 * the first id not found. inflate creates the layout detached and attaches it to parent only when
 * asked.
 */
package cyvatix.flights.search.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

public final class ViewClearFiltersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView filterTitle;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout resetFiltersLayout;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTicketsCount;

  public ViewClearFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filterTitle,
      @NonNull ConstraintLayout resetFiltersLayout, @NonNull TextView tvClear,
      @NonNull TextView tvTicketsCount) {
    this.rootView = rootView;
    this.filterTitle = filterTitle;
    this.resetFiltersLayout = resetFiltersLayout;
    this.tvClear = tvClear;
    this.tvTicketsCount = tvTicketsCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClearFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClearFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment happens through the addView below.
    View root = inflater.inflate(R.layout.view_clear_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClearFiltersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.filterTitle;
      TextView filterTitle = rootView.findViewById(id);
      if (filterTitle == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout passes the
      // filterTitle check and then throws ClassCastException before tvClear is searched.
      ConstraintLayout resetFiltersLayout = (ConstraintLayout) rootView;

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvTicketsCount;
      TextView tvTicketsCount = rootView.findViewById(id);
      if (tvTicketsCount == null) {
        break missingId;
      }

      return new ViewClearFiltersBinding((ConstraintLayout) rootView, filterTitle,
          resetFiltersLayout, tvClear, tvTicketsCount);
    }
    // id is the last value assigned before the break, for example R.id.tvTicketsCount when only
    // the count text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
