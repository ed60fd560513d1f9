/*
 * Binds the search button layout: a FrameLayout root with one required button, which bind looks up
 * after inflate creates the tree.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

public final class HlSearchFormButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public HlSearchFormButtonBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton searchButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HlSearchFormButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HlSearchFormButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root. addView attaches it only when requested, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hl_search_form_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HlSearchFormButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // With a single lookup, id always names searchButton whenever the throw below is reached.
    missingId: {
      id = R.id.searchButton;
      AppCompatButton searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a FrameLayout throws
      // ClassCastException only once the button has been found.
      return new HlSearchFormButtonBinding((FrameLayout) rootView, searchButton);
    }
    // getResourceName turns the id into its package:type/entry name for the message, or throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
