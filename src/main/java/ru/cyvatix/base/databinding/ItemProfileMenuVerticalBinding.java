/*
 * Binds a vertical profile menu entry: a LinearLayout root holding an icon and a text. inflate
 * builds the tree and bind checks both children before wrapping the root. A failed lookup ends in
 * a NullPointerException that names the id.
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

import ru.cyvatix.core.R;

public final class ItemProfileMenuVerticalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemProfileMenuVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvText) {
    // Only the root is stored; ivIcon and tvText take part only in bind's check.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMenuVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileMenuVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the app R class, while ivIcon and tvText resolve through
    // ru.cyvatix.core.R.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.item_profile_menu_vertical, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMenuVerticalBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block, and id then names it. ivIcon is checked before
    // tvText.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ItemProfileMenuVerticalBinding((LinearLayout) rootView, ivIcon, tvText);
    }
    // The name is resolved from whatever id was last set, so a missing tvText appears under its
    // core resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
