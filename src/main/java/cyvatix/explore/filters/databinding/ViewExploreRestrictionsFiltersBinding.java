/*
 * Binding for the restrictions filters view. inflate() inflates the layout into a required parent
 * and binds that parent. bind() finds openedOnlySwitch, restrictionsTitleTextView and
 * withoutQuarantineSwitch under the root. The two switches become fields, and if any of the three
 * is missing, bind() throws NullPointerException naming the first one not found.
 */
package cyvatix.explore.filters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.switchmaterial.CyvatixSwitch;

import ru.bruimafia.officialtickets.R;

public final class ViewExploreRestrictionsFiltersBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CyvatixSwitch openedOnlySwitch;

  @NonNull
  public final CyvatixSwitch withoutQuarantineSwitch;

  public ViewExploreRestrictionsFiltersBinding(@NonNull View rootView,
      @NonNull CyvatixSwitch openedOnlySwitch, @NonNull TextView restrictionsTitleTextView,
      @NonNull CyvatixSwitch withoutQuarantineSwitch) {
    this.rootView = rootView;
    this.openedOnlySwitch = openedOnlySwitch;
    this.withoutQuarantineSwitch = withoutQuarantineSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExploreRestrictionsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop a null parent at run time, so this check gives a clear error before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null root attaches the new content to parent.
    inflater.inflate(R.layout.view_explore_restrictions_filters, parent);
    // Binding parent makes getRoot() return the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ViewExploreRestrictionsFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checks run openedOnlySwitch, then the title, then the quarantine switch, and that order
      // decides which id is reported when several are missing.
      id = R.id.openedOnlySwitch;
      CyvatixSwitch openedOnlySwitch = rootView.findViewById(id);
      if (openedOnlySwitch == null) {
        break missingId;
      }

      id = R.id.restrictionsTitleTextView;
      TextView restrictionsTitleTextView = rootView.findViewById(id);
      if (restrictionsTitleTextView == null) {
        break missingId;
      }

      id = R.id.withoutQuarantineSwitch;
      CyvatixSwitch withoutQuarantineSwitch = rootView.findViewById(id);
      if (withoutQuarantineSwitch == null) {
        break missingId;
      }

      return new ViewExploreRestrictionsFiltersBinding(rootView, openedOnlySwitch,
          restrictionsTitleTextView, withoutQuarantineSwitch);
    }
    // Reached only by a break, with id left at the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
