/*
 * Binds the view_autofill layout, whose root is itself a TextView. bind does no child lookups: it
 * rejects a null root and casts the view to TextView.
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

public final class ViewAutofillBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ViewAutofillBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutofillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutofillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_autofill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutofillBinding bind(@NonNull View rootView) {
    // A null root gives the fixed message "rootView", because no id is available to name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view given must be a TextView itself, not a container holding one, or the cast throws
    // ClassCastException.
    return new ViewAutofillBinding((TextView) rootView);
  }
}
