/*
 * View binding for the explore filters screen. inflate() inflates the filters layout and passes
 * its root to bind(), which checks nine child views by id, from the app bar and apply button
 * through the four filter widgets to the toolbar. It then returns a binding around the root
 * ConstraintLayout. The ids come from two R classes, so the layout must carry the core library's
 * appBar and toolbar ids as well as the app's own. A missing view stops the lookup and throws
 * NullPointerException naming that id.
 */
package cyvatix.explore.filters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;
import cyvatix.explore.filters.baggage.BaggageFiltersWidget;
import cyvatix.explore.filters.geography.GeographyFiltersWidget;
import cyvatix.explore.filters.layover.LayoverFiltersWidget;
import cyvatix.explore.filters.restrictions.RestrictionsFiltersWidget;

import ru.cyvatix.core.R;

public final class FragmentExploreFiltersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentExploreFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull AppCompatButton applyFiltersButton,
      @NonNull BaggageFiltersWidget baggageFiltersLayout, @NonNull TextView clearFiltersButton,
      @NonNull ScrollView contentLayout, @NonNull GeographyFiltersWidget geographyFiltersLayout,
      @NonNull LayoverFiltersWidget layoverFiltersLayout,
      @NonNull RestrictionsFiltersWidget restrictionsFiltersLayout, @NonNull AsToolbar toolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout comes from the app's R. appBar and toolbar ids come from
    // ru.cyvatix.core.R, imported as R here.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_explore_filters, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checks run in this order and stop at the first miss, so only one missing id is reported
      // even if several are absent.
      id = R.id.appBar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // From here on ids are qualified with the app's R, since a bare R in this file names the
      // core library.
      id = ru.bruimafia.officialtickets.R.id.applyFiltersButton;
      AppCompatButton applyFiltersButton = rootView.findViewById(id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.baggageFiltersLayout;
      BaggageFiltersWidget baggageFiltersLayout = rootView.findViewById(id);
      if (baggageFiltersLayout == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.clearFiltersButton;
      TextView clearFiltersButton = rootView.findViewById(id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.contentLayout;
      ScrollView contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.geographyFiltersLayout;
      GeographyFiltersWidget geographyFiltersLayout = rootView.findViewById(id);
      if (geographyFiltersLayout == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.layoverFiltersLayout;
      LayoverFiltersWidget layoverFiltersLayout = rootView.findViewById(id);
      if (layoverFiltersLayout == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.restrictionsFiltersLayout;
      RestrictionsFiltersWidget restrictionsFiltersLayout = rootView.findViewById(id);
      if (restrictionsFiltersLayout == null) {
        break missingId;
      }

      // toolbar is looked up in the core R like appBar and is the last check before the binding is
      // built.
      id = R.id.toolbar;
      AsToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type throws
      // ClassCastException.
      return new FragmentExploreFiltersBinding((ConstraintLayout) rootView, appBar,
          applyFiltersButton, baggageFiltersLayout, clearFiltersButton, contentLayout,
          geographyFiltersLayout, layoverFiltersLayout, restrictionsFiltersLayout, toolbar);
    }
    // id holds the first id that was not found. getResourceName turns it into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
