/*
 * Binds the view_settings_contact_content layout, which is inflated directly into a caller's
 * parent, so that parent serves as the root. The lookups run in a fixed order: etEmail, then
 * etPhone, then tvContactsTitle. The first one that is absent ends the checks.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.cyvatix.ui.views.TextInputLayout;
import ru.bruimafia.officialtickets.R;

public final class ViewSettingsContactContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewSettingsContactContentBinding(@NonNull View rootView,
      @NonNull TextInputLayout etEmail, @NonNull TextInputLayout etPhone,
      @NonNull TextView tvContactsTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsContactContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, and bind then searches parent. It
    // therefore finds these IDs anywhere in parent's subtree, including among children parent
    // already held.
    inflater.inflate(R.layout.view_settings_contact_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSettingsContactContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etEmail;
      // etEmail and etPhone must be the TextInputLayout from ru.cyvatix.ui.views, since a view of
      // another type at that ID throws ClassCastException on assignment rather than taking the
      // missing-ID path.
      TextInputLayout etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputLayout etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvContactsTitle;
      TextView tvContactsTitle = rootView.findViewById(id);
      if (tvContactsTitle == null) {
        break missingId;
      }

      return new ViewSettingsContactContentBinding(rootView, etEmail, etPhone, tvContactsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
