/*
 * Binds a layout that is inflated straight into an existing parent: inflate adds
 * icon_label_layout's views to parent and then runs bind on parent, so parent itself becomes the
 * binding's root. bind requires ivIcon, tvSubtitle and tvTitle, and throws a NullPointerException
 * naming the first one it can't find.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

public final class IconLabelLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public IconLabelLayoutBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the inflated views to parent, which is why
   * bind searches from parent rather than from a separate root. Parent is required, and a null one
   * fails before any inflation.
   */
  @NonNull
  public static IconLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(ru.bruimafia.officialtickets.R.layout.icon_label_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static IconLabelLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IconLabelLayoutBinding(rootView, ivIcon, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
