/*
 * Inflates the explore placeholder layout and wraps its root in a ViewBinding; the root must
 * itself be an ExplorePlaceholderView. Both inflate overloads end in bind(), which casts the root,
 * and the binding keeps only that root view.
 */
package cyvatix.explore.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyvatix.explore.ui.placeholder.ExplorePlaceholderView;

import java.util.Objects;

import ru.bruimafia.officialtickets.R;

public final class LayoutExplorePlaceholderBinding implements ViewBinding {
  @NonNull
  public final ExplorePlaceholderView rootView;

  public LayoutExplorePlaceholderBinding(@NonNull ExplorePlaceholderView rootView,
      @NonNull ExplorePlaceholderView explorePlaceholderView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExplorePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExplorePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards still applies the parent's
    // layout params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_explore_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExplorePlaceholderBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the layout root is some other view type.
    ExplorePlaceholderView explorePlaceholderView = (ExplorePlaceholderView) rootView;

    return new LayoutExplorePlaceholderBinding((ExplorePlaceholderView) rootView,
        explorePlaceholderView);
  }
}
