/*
 * Binds clear_history_view, a FrameLayout root with one required button, clearHistoryButton. bind
 * fails with the button's resource name if the button is absent, and with ClassCastException if
 * the root is not a FrameLayout.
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

import ru.bruimafia.officialtickets.R;

public final class ClearHistoryViewBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  public ClearHistoryViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton clearHistoryButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.clear_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearHistoryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the code after the block can name the missing id.
      id = R.id.clearHistoryButton;
      AppCompatButton clearHistoryButton = (AppCompatButton) rootView.findViewById(id);
      if (clearHistoryButton == null) {
        break missingId;
      }

      // The root cast runs only after the button is found, so a missing button is reported before
      // a wrong root type.
      return new ClearHistoryViewBinding((FrameLayout) rootView, clearHistoryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
