/*
 * Holds typed references to the views of the citizenship screen layout. The inflate methods create
 * that layout and hand its root to bind. bind looks up each required child by ID and fails fast
 * with the resource name of the first one missing. The app bar is checked and passed to the
 * constructor but not kept as a field. Layout and IDs come from two different R classes, so the
 * layout must contain IDs from both.
 */
package cyvatix.profile.citizenship.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import ru.cyvatix.core.R;

public final class FragmentCitizenshipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final AsToolbar toolbar;

  public FragmentCitizenshipBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull RecyclerView itemsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull EditText searchEditText, @NonNull AsToolbar toolbar) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.progressBar = progressBar;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitizenshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitizenshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching. If attachToRoot were true, inflate would
    // return the parent instead of the layout root. Passing the parent still lets the root get the
    // parent's layout params.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_citizenship, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitizenshipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break then leaves id pointing at the
    // first missing view, in the order app bar, list, progress bar, search field, toolbar.
    missingId: {
      id = R.id.appBar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.searchEditText;
      EditText searchEditText = (EditText) rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AsToolbar toolbar = (AsToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCitizenshipBinding((ConstraintLayout) rootView, appBar, itemsRecyclerView,
          progressBar, searchEditText, toolbar);
    }
    // The numeric ID is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
