/*
 * Looks up the metropolitan switch views once by id and keeps them in final fields, so callers
 * reach them without repeated findViewById.
 */
package cyvatix.flights.search.results.metropolitan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

/**
 * Binding for view_metropolitan_switch_mode, a merge layout: the root is the view it was inflated
 * into.
 */
public final class ViewMetropolitanSwitchModeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout groupAll;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvIatas;

  @NonNull
  public final TextView tvNearestAirportsDescription;

  private ViewMetropolitanSwitchModeBinding(@NonNull View rootView, @NonNull LinearLayout groupAll,
      @NonNull LinearLayout groupBack, @NonNull ProgressBar progressBar, @NonNull TextView tvIatas,
      @NonNull TextView tvNearestAirportsDescription) {
    this.rootView = rootView;
    this.groupAll = groupAll;
    this.groupBack = groupBack;
    this.progressBar = progressBar;
    this.tvIatas = tvIatas;
    this.tvNearestAirportsDescription = tvNearestAirportsDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMetropolitanSwitchModeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating with a non-null parent attaches the merge layout's children to that parent, so the
    // binding is built from the parent itself, which becomes the root.
    inflater.inflate(R.layout.view_metropolitan_switch_mode, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMetropolitanSwitchModeBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error below, skipping the
    // constructor; the block returns only when all five views are found.
    missingId: {
      id = R.id.groupAll;
      LinearLayout groupAll = rootView.findViewById(id);
      if (groupAll == null) {
        break missingId;
      }

      id = R.id.groupBack;
      LinearLayout groupBack = rootView.findViewById(id);
      if (groupBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvIatas;
      TextView tvIatas = rootView.findViewById(id);
      if (tvIatas == null) {
        break missingId;
      }

      id = R.id.tvNearestAirportsDescription;
      TextView tvNearestAirportsDescription = rootView.findViewById(id);
      if (tvNearestAirportsDescription == null) {
        break missingId;
      }

      return new ViewMetropolitanSwitchModeBinding(rootView, groupAll, groupBack, progressBar,
          tvIatas, tvNearestAirportsDescription);
    }
    // The error names the missing view by its resource name rather than a bare number, so a layout
    // lacking tvIatas reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
