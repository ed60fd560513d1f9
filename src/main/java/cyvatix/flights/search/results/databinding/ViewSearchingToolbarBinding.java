/*
 * Wraps the inflated view_searching_toolbar layout with typed references to its root, subscribe
 * button and toolbar, so callers need not look views up by ID. Both inflate overloads create the
 * view and pass it to bind, and bind can also take a view inflated elsewhere; bind resolves both
 * children once and throws if either is absent.
 */
package cyvatix.flights.search.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.progressbutton.ProgressButton;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import ru.cyvatix.core.R;

public final class ViewSearchingToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton subscribeButton;

  @NonNull
  public final AsToolbar toolbar;

  public ViewSearchingToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton subscribeButton, @NonNull AsToolbar toolbar) {
    this.rootView = rootView;
    this.subscribeButton = subscribeButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false, so parent only supplies layout params; attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_searching_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchingToolbarBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup the break leaves id holding that view's ID, so the exception
    // names the view that is missing.
    missingId: {
      id = R.id.subscribeButton;
      ProgressButton subscribeButton = rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AsToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewSearchingToolbarBinding((ConstraintLayout) rootView, subscribeButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
