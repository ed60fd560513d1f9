/*
 * Binds no_connection_view, a LinearLayout placeholder with a retry TextView, an image, and title
 * and description texts. bind looks up four children in order, throws for the first one absent,
 * and keeps only the root.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class NoConnectionViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * root is the same LinearLayout as rootView; the child views must be passed in but are not
   * stored.
   */
  public NoConnectionViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRetry,
      @NonNull ImageView ivPlaceholder, @NonNull LinearLayout root,
      @NonNull TextView tvPhDescription, @NonNull TextView tvPhTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConnectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConnectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_connection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConnectionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnRetry;
      TextView btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = rootView.findViewById(id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      // Casting between lookups means a root that is not a LinearLayout fails after btnRetry and
      // ivPlaceholder are found, but before the text views are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvPhDescription;
      TextView tvPhDescription = rootView.findViewById(id);
      if (tvPhDescription == null) {
        break missingId;
      }

      id = R.id.tvPhTitle;
      TextView tvPhTitle = rootView.findViewById(id);
      if (tvPhTitle == null) {
        break missingId;
      }

      return new NoConnectionViewBinding((LinearLayout) rootView, btnRetry, ivPlaceholder, root,
          tvPhDescription, tvPhTitle);
    }
    // Reached with id set to the last lookup attempted, for example tvPhTitle if the three
    // children before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
