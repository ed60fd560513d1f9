/*
 * Inflates or binds the as_text_input_dialog layout and checks that all eight of its id-bearing
 * views are present, keeping the LinearLayout root and three of those views as fields. Both
 * inflate overloads end in bind. bind walks the ids in a fixed order and stops at the first
 * missing one, so a layout that drops or renames any of them fails at bind time, with the resource
 * name in the exception.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class AsTextInputDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final View topDivider;

  public AsTextInputDialogBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull EditText etInput, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llButtonsBar, @NonNull View topDivider, @NonNull TextView tvTitle) {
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
  public static AsTextInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the inflated root gets no parent layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsTextInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the add happens
    // below when asked; parent must therefore be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.as_text_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsTextInputDialogBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing required view.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so after a break id still holds the view that was
      // not found.
      id = R.id.bottomDivider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      AppCompatButton btnNegative = (AppCompatButton) rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = (AppCompatButton) rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.llButtonsBar;
      LinearLayout llButtonsBar = (LinearLayout) rootView.findViewById(id);
      if (llButtonsBar == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      // tvTitle's id comes from ru.cyvatix.core.R, unlike the others, which come from the app's
      // R.
      id = ru.cyvatix.core.R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AsTextInputDialogBinding((LinearLayout) rootView, bottomDivider, btnNegative,
          btnPositive, etInput, flContainer, llButtonsBar, topDivider, tvTitle);
    }
    // For example, a missing etInput ends the block with id set to R.id.etInput, and
    // getResourceName turns that into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
