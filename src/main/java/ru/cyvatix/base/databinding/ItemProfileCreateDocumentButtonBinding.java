/*
 * Binds a layout whose only view is a TextView root. There are no child ids to look up, so bind
 * checks the root for null and casts it.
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

public final class ItemProfileCreateDocumentButtonBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The root is the whole item, so the binding has no other fields.
   */
  public ItemProfileCreateDocumentButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCreateDocumentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileCreateDocumentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the returned view as the TextView itself,
    // which bind's cast relies on.
    View root = inflater.inflate(R.layout.item_profile_create_document_button, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileCreateDocumentButtonBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a TextView fails the
    // cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProfileCreateDocumentButtonBinding((TextView) rootView);
  }
}
