/*
 * Inflates or binds dialog_progress, a RelativeLayout root with three required children: an
 * ActivityIndicator progressBar and the tvMessage and tvTitle TextViews. The layout and tvMessage
 * ids come from the app's R, while progressBar and tvTitle come from the core module's. bind
 * checks them in that order and throws with the resource name of the first missing one.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;
import ru.cyvatix.ui.views.ActivityIndicator;

/**
 * Binding for dialog_progress. This file imports ru.cyvatix.core.R, so the unqualified ids
 * (progressBar, tvTitle) are core ids.
 */
public final class DialogProgressBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout only after all three children are found.
   */
  @NonNull public final RelativeLayout rootView;

  public DialogProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityIndicator progressBar, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; it must be non-null when attachToParent is true,
    // because addView is called on it below.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.dialog_progress, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ActivityIndicator progressBar = (ActivityIndicator) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvMessage;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogProgressBinding((RelativeLayout) rootView, progressBar, tvMessage, tvTitle);
    }
    // Example: a layout with progressBar but no tvMessage breaks at that step, so id holds the
    // app's tvMessage id and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
