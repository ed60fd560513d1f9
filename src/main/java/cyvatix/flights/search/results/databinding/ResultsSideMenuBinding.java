/*
 * Holds typed references to the results side menu layout: a ResultsSideMenu root containing a
 * scroll view, a no-internet view and four nested sections whose own bindings are built from their
 * root views. inflate creates the layout unattached, optionally adds it to parent, and passes it
 * to bind. bind walks the required ids in a fixed order and either returns a complete binding or
 * throws, naming the first id not found. A nested bind call can throw on its own missing children
 * before later ids here are checked.
 */
package cyvatix.flights.search.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.nointernet.NoInternetView;
import cyvatix.flights.search.results.ui.view.sidemenu.ResultsSideMenu;

import ru.cyvatix.core.R;

public final class ResultsSideMenuBinding implements ViewBinding {
  @NonNull
  public final ResultsSideMenu rootView;

  /**
   * Nested bindings wrap child views that are roots of their own sections, and their fields reach
   * the inner widgets.
   */
  @NonNull
  public final SideMenuFilterViewBinding filterView;

  @NonNull
  public final SideMenuProgressViewBinding menuProgressView;

  @NonNull
  public final SideMenuPriceCalendarViewBinding priceCalendarView;

  @NonNull
  public final ScrollView rightMenuScrollView;

  @NonNull
  public final SideMenuSubscribeViewBinding subscribeView;

  public ResultsSideMenuBinding(@NonNull ResultsSideMenu rootView,
      @NonNull SideMenuFilterViewBinding filterView,
      @NonNull SideMenuProgressViewBinding menuProgressView,
      @NonNull NoInternetView noInternetView,
      @NonNull SideMenuPriceCalendarViewBinding priceCalendarView,
      @NonNull ScrollView rightMenuScrollView,
      @NonNull SideMenuSubscribeViewBinding subscribeView) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.menuProgressView = menuProgressView;
    this.priceCalendarView = priceCalendarView;
    this.rightMenuScrollView = rightMenuScrollView;
    this.subscribeView = subscribeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets parent supply layout params without
    // adding the view twice; the addView below performs the attach when requested.
    View root = inflater.inflate(R.layout.results_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsSideMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // On success the block returns from inside; a break jumps to the error path with id holding
    // the last id tried, so if no_internet_view is absent the message names R.id.no_internet_view.
    missingId: {
      id = R.id.filterView;
      View filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }
      // Binding the child right away means a missing view inside the filter section surfaces as
      // that section's exception, before menuProgressView is looked up.
      SideMenuFilterViewBinding binding_filterView = SideMenuFilterViewBinding.bind(filterView);

      id = R.id.menuProgressView;
      View menuProgressView = rootView.findViewById(id);
      if (menuProgressView == null) {
        break missingId;
      }
      SideMenuProgressViewBinding binding_menuProgressView = SideMenuProgressViewBinding.bind(menuProgressView);

      id = R.id.no_internet_view;
      NoInternetView noInternetView = rootView.findViewById(id);
      if (noInternetView == null) {
        break missingId;
      }

      id = R.id.priceCalendarView;
      View priceCalendarView = rootView.findViewById(id);
      if (priceCalendarView == null) {
        break missingId;
      }
      SideMenuPriceCalendarViewBinding binding_priceCalendarView = SideMenuPriceCalendarViewBinding.bind(priceCalendarView);

      id = R.id.rightMenuScrollView;
      ScrollView rightMenuScrollView = rootView.findViewById(id);
      if (rightMenuScrollView == null) {
        break missingId;
      }

      id = R.id.subscribeView;
      View subscribeView = rootView.findViewById(id);
      if (subscribeView == null) {
        break missingId;
      }
      SideMenuSubscribeViewBinding binding_subscribeView = SideMenuSubscribeViewBinding.bind(subscribeView);

      // The root is cast to ResultsSideMenu here, so a root of another type throws
      // ClassCastException even when every child id exists.
      return new ResultsSideMenuBinding((ResultsSideMenu) rootView, binding_filterView,
          binding_menuProgressView, noInternetView, binding_priceCalendarView, rightMenuScrollView,
          binding_subscribeView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
