/*
 * Wraps a view as the root of a text_input_layout binding. inflate adds the layout's views
 * straight into the given parent and then uses that parent as the root, so parent must not be
 * null.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.bruimafia.officialtickets.R;

public final class TextInputLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public TextInputLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent", because inflating without a parent would leave no
    // view to act as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.text_input_layout, parent);
    // The parent, not a newly inflated view, becomes rootView, because the two-argument
    // LayoutInflater.inflate with a non-null root attaches the inflated content to it.
    return bind(parent);
  }

  @NonNull
  public static TextInputLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextInputLayoutBinding(rootView);
  }
}
