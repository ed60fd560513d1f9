/*
 * Creates or wraps the view_warning layout, whose LinearLayout root also serves as
 * warningContaiterLinearLayout. Only warningMessageTextView is looked up by ID, while the
 * container is taken from the root itself. bind therefore has a single missing-ID check.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ViewWarningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout warningContaiterLinearLayout,
      @NonNull TextView warningMessageTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root, not parent, is what reaches bind's
    // cast.
    View root = inflater.inflate(R.layout.view_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWarningBinding bind(@NonNull View rootView) {
    // The container is the root cast directly. A root that is not a LinearLayout therefore throws
    // ClassCastException before any ID lookup runs.
    LinearLayout warningContaiterLinearLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.warningMessageTextView;
      TextView warningMessageTextView = rootView.findViewById(id);
      if (warningMessageTextView == null) {
        break missingId;
      }

      return new ViewWarningBinding((LinearLayout) rootView, warningContaiterLinearLayout,
          warningMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
