/*
 * Binds the as_dialog_base layout, a LinearLayout root with title and message text views, two
 * buttons, dividers, a FlexboxLayout and a content container. bind looks up nine required ids in a
 * fixed order and throws a NullPointerException naming the first that is missing. Only when all
 * are present does it build the binding, whose public fields expose the root, both dividers and
 * flContainer. inflate creates the tree unattached and adds it to parent only when asked.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import ru.bruimafia.officialtickets.R;

public final class AsDialogBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final View topDivider;

  public AsDialogBaseBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull FrameLayout flContainer, @NonNull FlexboxLayout llButtonsBar,
      @NonNull LinearLayout llContent, @NonNull View topDivider, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.flContainer = flContainer;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AsDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout parameters. If the flag
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.as_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsDialogBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The dividers are looked up as plain View, so any view type with these ids satisfies the
      // check.
      View bottomDivider = rootView.findViewById(R.id.bottomDivider);
      if (bottomDivider == null) {
        id = R.id.bottomDivider;
        break missingId;
      }

      // Both buttons are cast to AppCompatButton through the generic findViewById. A view of
      // another type with this id throws ClassCastException rather than failing the null check.
      AppCompatButton btnNegative = rootView.findViewById(R.id.btnNegative);
      if (btnNegative == null) {
        id = R.id.btnNegative;
        break missingId;
      }

      AppCompatButton btnPositive = rootView.findViewById(R.id.btnPositive);
      if (btnPositive == null) {
        id = R.id.btnPositive;
        break missingId;
      }

      FrameLayout flContainer = rootView.findViewById(R.id.flContainer);
      if (flContainer == null) {
        id = R.id.flContainer;
        break missingId;
      }

      FlexboxLayout llButtonsBar = rootView.findViewById(R.id.llButtonsBar);
      if (llButtonsBar == null) {
        id = R.id.llButtonsBar;
        break missingId;
      }

      LinearLayout llContent = rootView.findViewById(R.id.llContent);
      if (llContent == null) {
        id = R.id.llContent;
        break missingId;
      }

      View topDivider = rootView.findViewById(R.id.topDivider);
      if (topDivider == null) {
        id = R.id.topDivider;
        break missingId;
      }

      TextView tvMessage = rootView.findViewById(R.id.tvMessage);
      if (tvMessage == null) {
        id = R.id.tvMessage;
        break missingId;
      }

      // Unlike the other ids in this layout, tvTitle comes from ru.cyvatix.core.R.
      TextView tvTitle = rootView.findViewById(ru.cyvatix.core.R.id.tvTitle);
      if (tvTitle == null) {
        id = ru.cyvatix.core.R.id.tvTitle;
        break missingId;
      }

      // Requires a LinearLayout root; the cast runs only after all nine lookups succeed.
      return new AsDialogBaseBinding((LinearLayout) rootView, bottomDivider, btnNegative,
          btnPositive, flContainer, llButtonsBar, llContent, topDivider, tvMessage, tvTitle);
    }
    // id is the first absent view in lookup order, so if both tvMessage and tvTitle are missing,
    // only tvMessage is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
