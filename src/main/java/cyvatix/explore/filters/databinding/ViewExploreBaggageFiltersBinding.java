/*
 * Binding for the baggage filters view, built for a parent that receives the layout's content.
 * inflate() inflates into the given parent and binds the parent itself. bind() requires
 * baggageOnlySwitch and baggageTitleTextView and exposes the switch as a field.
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

public final class ViewExploreBaggageFiltersBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CyvatixSwitch baggageOnlySwitch;

  public ViewExploreBaggageFiltersBinding(@NonNull View rootView,
      @NonNull CyvatixSwitch baggageOnlySwitch, @NonNull TextView baggageTitleTextView) {
    this.rootView = rootView;
    this.baggageOnlySwitch = baggageOnlySwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExploreBaggageFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with a named
    // NullPointerException before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent.
    inflater.inflate(R.layout.view_explore_baggage_filters, parent);
    // The parent is bound as the root, so getRoot() returns the caller's own parent view.
    return bind(parent);
  }

  @NonNull
  public static ViewExploreBaggageFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.baggageOnlySwitch;
      CyvatixSwitch baggageOnlySwitch = rootView.findViewById(id);
      if (baggageOnlySwitch == null) {
        break missingId;
      }

      id = R.id.baggageTitleTextView;
      TextView baggageTitleTextView = rootView.findViewById(id);
      if (baggageTitleTextView == null) {
        break missingId;
      }

      return new ViewExploreBaggageFiltersBinding(rootView, baggageOnlySwitch, baggageTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
