/*
 * Inflates or wraps the open-jaw info block layout, first checking that its icon, text container
 * and top and bottom text views exist. The one-argument inflate passes a null parent to the
 * three-argument one. That one inflates the layout detached, adds it to the parent only if asked,
 * then hands the root to bind. Because bind does every lookup, a view inflated elsewhere can also
 * be wrapped directly.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class OpenJawInfoBlockViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public OpenJawInfoBlockViewBinding(@NonNull final RelativeLayout rootView,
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
  public static OpenJawInfoBlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenJawInfoBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. Adding happens below, and only on request.
    View root = inflater.inflate(R.layout.open_jaw_info_block_view, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView, so the
    // one-argument inflate, which passes false, never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenJawInfoBlockViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id. Only a
    // complete set of lookups reaches the return.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.text_info_layout;
      LinearLayout textInfoLayout = rootView.findViewById(id);
      if (textInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new OpenJawInfoBlockViewBinding((RelativeLayout) rootView, ivIcon, textInfoLayout,
          tvBottom, tvTop);
    }
    // Turns the numeric id into its resource name so the error names the view. For example, a
    // missing tv_bottom is reported as tv_bottom rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
