/*
 * Binds the gender-choice layout into a caller's container: two selectable rows, each holding an
 * icon and a label, plus a divider. inflate attaches the layout into parent and binds parent, so
 * the parent is the root. bind requires seven views and throws an exception naming the first
 * missing one; only the root and the divider are kept.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class DocumentGenderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  public DocumentGenderViewBinding(@NonNull View rootView, @NonNull LinearLayout btnFemale,
      @NonNull LinearLayout btnMale, @NonNull View divider, @NonNull ImageView ivFemale,
      @NonNull ImageView ivMale, @NonNull TextView tvFemale, @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentGenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message parent, since the layout has nowhere to attach
    // and no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.document_gender_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DocumentGenderViewBinding bind(@NonNull View rootView) {
    // id keeps the first required view that was not found
    int id;
    // Each id is set before its lookup so the break leaves the missing view's id; if btnMale is
    // absent, id stays R.id.btnMale and the divider and later views are not searched.
    missingId: {
      id = R.id.btnFemale;
      LinearLayout btnFemale = rootView.findViewById(id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnMale;
      LinearLayout btnMale = rootView.findViewById(id);
      if (btnMale == null) {
        break missingId;
      }

      // The divider id is read from ru.cyvatix.core.R, while the other ids come from this app's
      // R.
      id = ru.cyvatix.core.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivFemale;
      ImageView ivFemale = rootView.findViewById(id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.ivMale;
      ImageView ivMale = rootView.findViewById(id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new DocumentGenderViewBinding(rootView, btnFemale, btnMale, divider, ivFemale, ivMale,
          tvFemale, tvMale);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
