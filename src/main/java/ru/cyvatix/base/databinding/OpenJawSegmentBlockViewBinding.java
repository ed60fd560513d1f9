/*
 * Binds a segment block layout that is inflated directly into a caller-supplied parent. The layout
 * has an icon, a text container and top and bottom text views. inflate attaches the layout's
 * content to parent and binds parent itself, so getRoot returns the caller's container. bind
 * requires all four views and names the first missing one in a NullPointerException.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.cyvatix.core.R;

public final class OpenJawSegmentBlockViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public OpenJawSegmentBlockViewBinding(@NonNull final View rootView,
      @NonNull final ImageView ivIcon, @NonNull final LinearLayout textInfoLayout,
      @NonNull final TextView tvBottom, @NonNull final TextView tvTop) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenJawSegmentBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with message "parent" before inflation if no parent is given.
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent is what puts the four views under parent, where bind then finds them.
    inflater.inflate(ru.bruimafia.officialtickets.R.layout.open_jaw_segment_block_view, parent);
    // parent becomes rootView, so no cast is needed and any container type is accepted.
    return bind(parent);
  }

  @NonNull
  public static OpenJawSegmentBlockViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      // This id comes from the imported core R class, while the other three come from the app's R
      // class. Each lookup therefore uses whichever class's value is written here.
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only when the icon was found; a missing text container is reported even if the
      // text views are missing too.
      id = ru.bruimafia.officialtickets.R.id.textInfoLayout;
      LinearLayout textInfoLayout = rootView.findViewById(id);
      if (textInfoLayout == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvBottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvTop;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      return new OpenJawSegmentBlockViewBinding(rootView, ivIcon, textInfoLayout, tvBottom, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
