/*
 * Wraps the button_all_documents layout, whose root is itself the TextView, so binding does no
 * child lookups and only casts the root.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ButtonAllDocumentsBinding implements ViewBinding {
  @NonNull public final TextView rootView;

  /**
   * textView receives the same object as rootView, since bind passes the root twice.
   */
  public ButtonAllDocumentsBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonAllDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonAllDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_all_documents, parent, false);
    // With attachToParent true the parent must be non-null, because the inflate above never
    // attaches and addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonAllDocumentsBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, since casting null
    // succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView rootView2 = (TextView) rootView;

    return new ButtonAllDocumentsBinding(rootView2, rootView2);
  }
}
