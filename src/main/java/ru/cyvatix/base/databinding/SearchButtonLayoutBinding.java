/*
 * Wraps the search_button_layout layout, a background view and a title TextView, after inflating
 * it into a given parent. inflate attaches the views and binds parent as the root. bind requires
 * both children and throws NullPointerException naming the first ID not found.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

public final class SearchButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View background;

  public SearchButtonLayoutBinding(@NonNull View rootView, @NonNull View background,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    // background is the only child kept as a field, and bind's lookup supplies it.
    this.background = background;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout comes from the app R while the IDs come from ru.cyvatix.core.R. Its views are
    // added into parent, which becomes the root.
    inflater.inflate(ru.bruimafia.officialtickets.R.layout.search_button_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These lookups use the imported ru.cyvatix.core.R. A view of any class matches background,
      // but tvTitle must be a TextView.
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SearchButtonLayoutBinding(rootView, background, tvTitle);
    }
    // On the error path, getResourceName converts the stored id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
