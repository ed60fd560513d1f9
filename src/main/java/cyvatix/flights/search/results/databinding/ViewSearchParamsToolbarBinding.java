/*
 * Binds the search parameters toolbar: a SearchParamsToolbarView root holding a subscribe
 * ProgressButton, a background view, a search icon and a params TextView. bind checks these four
 * ids in order and returns a binding only when all exist; otherwise it throws NullPointerException
 * naming the first missing resource. inflate creates the layout unattached and adds it to parent
 * only on request.
 */
package cyvatix.flights.search.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.progressbutton.ProgressButton;
import cyvatix.flights.search.results.ui.view.SearchParamsToolbarView;

import ru.cyvatix.core.R;

public final class ViewSearchParamsToolbarBinding implements ViewBinding {
  @NonNull
  public final SearchParamsToolbarView rootView;

  @NonNull
  public final ProgressButton btnToolbarSubscribe;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View searchBackgroundView;

  @NonNull
  public final TextView tvParams;

  public ViewSearchParamsToolbarBinding(@NonNull SearchParamsToolbarView rootView,
      @NonNull ProgressButton btnToolbarSubscribe, @NonNull View searchBackgroundView,
      @NonNull ImageView searchIcon, @NonNull TextView tvParams) {
    this.rootView = rootView;
    this.btnToolbarSubscribe = btnToolbarSubscribe;
    this.searchBackgroundView = searchBackgroundView;
    this.tvParams = tvParams;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchParamsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchParamsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is attached, if at all, by addView below, so
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_search_params_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchParamsToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each step sets id before its lookup, which is what lets the error path below name the
    // failing view.
    missingId: {
      id = R.id.btnToolbarSubscribe;
      ProgressButton btnToolbarSubscribe = rootView.findViewById(id);
      if (btnToolbarSubscribe == null) {
        break missingId;
      }

      id = R.id.searchBackgroundView;
      View searchBackgroundView = rootView.findViewById(id);
      if (searchBackgroundView == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tvParams;
      TextView tvParams = rootView.findViewById(id);
      if (tvParams == null) {
        break missingId;
      }

      // Because this cast comes after all lookups, a root of another type throws
      // ClassCastException only once every child has been found.
      return new ViewSearchParamsToolbarBinding((SearchParamsToolbarView) rootView,
          btnToolbarSubscribe, searchBackgroundView, searchIcon, tvParams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
