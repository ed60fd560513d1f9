/*
 * Binds the side-menu filter section: a LinearLayout root holding three TextViews found by id.
 * inflate creates the layout detached, adds it to parent only when attachToParent is true, and
 * hands it to bind. bind looks up filterButton, resetFilters and ticketsFiltered in that order and
 * throws NullPointerException naming the first id it cannot find.
 */
package cyvatix.flights.search.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

public final class SideMenuFilterViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final TextView resetFilters;

  @NonNull
  public final TextView ticketsFiltered;

  public SideMenuFilterViewBinding(@NonNull LinearLayout rootView, @NonNull TextView filterButton,
      @NonNull TextView resetFilters, @NonNull TextView ticketsFiltered) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.resetFilters = resetFilters;
    this.ticketsFiltered = ticketsFiltered;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.side_menu_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuFilterViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break leaves id set to the failing lookup, so if resetFilters is missing the message names
    // R.id.resetFilters and ticketsFiltered is never searched.
    missingId: {
      id = R.id.filterButton;
      TextView filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.resetFilters;
      TextView resetFilters = rootView.findViewById(id);
      if (resetFilters == null) {
        break missingId;
      }

      id = R.id.ticketsFiltered;
      TextView ticketsFiltered = rootView.findViewById(id);
      if (ticketsFiltered == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a root of the wrong
      // type fails with ClassCastException rather than with the missing-view message.
      return new SideMenuFilterViewBinding((LinearLayout) rootView, filterButton, resetFilters,
          ticketsFiltered);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
