/*
 * Binding for the geography filters view. inflate() adds the layout's content to a required parent
 * and binds that parent. bind() looks up geographyTitleTextView and withoutVisaSwitch and exposes
 * the switch. If either view is missing from rootView's tree, bind() throws NullPointerException
 * with that view's resource name.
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

public final class ViewExploreGeographyFiltersBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CyvatixSwitch withoutVisaSwitch;

  public ViewExploreGeographyFiltersBinding(@NonNull View rootView,
      @NonNull TextView geographyTitleTextView, @NonNull CyvatixSwitch withoutVisaSwitch) {
    this.rootView = rootView;
    this.withoutVisaSwitch = withoutVisaSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExploreGeographyFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, hence the explicit check, which fails
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null root attaches the content to parent.
    inflater.inflate(R.layout.view_explore_geography_filters, parent);
    // Binds parent rather than a new view, so rootView is the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ViewExploreGeographyFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.geographyTitleTextView;
      TextView geographyTitleTextView = rootView.findViewById(id);
      if (geographyTitleTextView == null) {
        break missingId;
      }

      id = R.id.withoutVisaSwitch;
      CyvatixSwitch withoutVisaSwitch = rootView.findViewById(id);
      if (withoutVisaSwitch == null) {
        break missingId;
      }

      return new ViewExploreGeographyFiltersBinding(rootView, geographyTitleTextView,
          withoutVisaSwitch);
    }
    // Runs only after a break, with id set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
