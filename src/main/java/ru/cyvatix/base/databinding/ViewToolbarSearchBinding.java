/*
 * Creates or wraps the view_toolbar_search layout, a RelativeLayout root holding the
 * editTextMessage and ivClearText views. Construction runs inflate, then an optional addView, then
 * bind. bind looks up both IDs in that order and throws a NullPointerException naming the first ID
 * it cannot find.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ViewToolbarSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ViewToolbarSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText editTextMessage, @NonNull AppCompatImageView ivClearText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This form takes no parent, so the root stays detached and its layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editTextMessage;
      AppCompatEditText editTextMessage = rootView.findViewById(id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      AppCompatImageView ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after both lookups pass, so bind accepts a
      // root of that type alone and throws ClassCastException otherwise.
      return new ViewToolbarSearchBinding((RelativeLayout) rootView, editTextMessage, ivClearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
