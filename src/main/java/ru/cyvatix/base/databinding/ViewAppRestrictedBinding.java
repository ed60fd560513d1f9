/*
 * Binds the view_app_restricted layout, a ConstraintLayout with a message TextView and a title
 * TextView. inflate creates and optionally attaches the tree, and bind checks both ids before
 * building the binding. A missing child ends in a NullPointerException that names its resource.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ViewAppRestrictedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewAppRestrictedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMessage,
      @NonNull TextView tvRestrictedTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppRestrictedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppRestrictedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only sizes the root from the parent's LayoutParams. The explicit
    // addView below performs the attach.
    View root = inflater.inflate(R.layout.view_app_restricted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppRestrictedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when tvMessage was found. If this lookup fails, id now names
      // tvRestrictedTitle in the error.
      id = R.id.tvRestrictedTitle;
      TextView tvRestrictedTitle = rootView.findViewById(id);
      if (tvRestrictedTitle == null) {
        break missingId;
      }

      return new ViewAppRestrictedBinding((ConstraintLayout) rootView, tvMessage,
          tvRestrictedTitle);
    }
    // Resolving the id to its resource name gives a message such as "Missing required view with
    // ID: " followed by the package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
