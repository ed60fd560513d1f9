/*
 * Binds the searching progress layout, a FrameLayout root that must contain a tvTicketsFound
 * TextView. inflate builds the view unattached, adds it to the parent when asked, and passes it to
 * bind. SearchingFragmentBinding also calls bind directly on its included progress view, so this
 * check runs there as well.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class SearchingProgressViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public SearchingProgressViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTicketsFound) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchingProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchingProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root rather than the parent. With
    // attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.searching_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchingProgressViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.tvTicketsFound;
      TextView tvTicketsFound = rootView.findViewById(id);
      if (tvTicketsFound == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, even after
      // tvTicketsFound was found.
      return new SearchingProgressViewBinding((FrameLayout) rootView, tvTicketsFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
