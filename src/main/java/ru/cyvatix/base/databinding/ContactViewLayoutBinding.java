/*
 * Binds contact_view_layout inside a caller's ViewGroup and checks that the etEmail and etPhone
 * TextInputLayouts exist. There is no detached inflate: content always goes straight into the
 * parent, and the parent itself becomes the binding's root.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.ui.views.TextInputLayout;
import ru.bruimafia.officialtickets.R;

public final class ContactViewLayoutBinding implements ViewBinding {
  @NonNull public final View rootView;

  public ContactViewLayoutBinding(@NonNull View rootView, @NonNull TextInputLayout etEmail,
      @NonNull TextInputLayout etPhone) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.contact_view_layout} as a child of {@code parent}.
   */
  @NonNull
  public static ContactViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", since both the inflate and the
    // lookups below run on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches
    // parent, so getRoot returns parent rather than the inflated content.
    inflater.inflate(R.layout.contact_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ContactViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etEmail;
      TextInputLayout etEmail = (TextInputLayout) rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputLayout etPhone = (TextInputLayout) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      return new ContactViewLayoutBinding(rootView, etEmail, etPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
