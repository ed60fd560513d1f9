/*
 * Binds the document-type chooser into a caller's container: three FrameLayout rows for birth
 * certificate, passport and travel passport, each with a radio button, separated by two dividers.
 * inflate attaches the layout to parent and binds parent as the root. bind checks eight views in
 * order and throws an exception naming the first missing one. The rows and dividers are kept as
 * fields, while the radio buttons are only checked for presence.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class DocumentTypeSelectionViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout btnBirthCertificate;

  @NonNull
  public final FrameLayout btnPassport;

  @NonNull
  public final FrameLayout btnTravelPassport;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Receives the radio buttons from bind but stores only the root, the three row containers and
   * the two dividers.
   */
  public DocumentTypeSelectionViewBinding(@NonNull View rootView,
      @NonNull FrameLayout btnBirthCertificate, @NonNull FrameLayout btnPassport,
      @NonNull FrameLayout btnTravelPassport, @NonNull View divider1, @NonNull View divider2,
      @NonNull RadioButton rbBirthCertificate, @NonNull RadioButton rbPassport,
      @NonNull RadioButton rbTravelPassport) {
    this.rootView = rootView;
    this.btnBirthCertificate = btnBirthCertificate;
    this.btnPassport = btnPassport;
    this.btnTravelPassport = btnTravelPassport;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentTypeSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is needed because the layout attaches into it and becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.document_type_selection_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DocumentTypeSelectionViewBinding bind(@NonNull View rootView) {
    // id keeps the first required view that was not found
    int id;
    // Each step assigns id before searching rootView's subtree, so a break leaves id on the first
    // missing view. For example, with divider2 absent, the four earlier lookups succeed, the
    // message names divider2, and the radio buttons are never searched.
    missingId: {
      id = R.id.btnBirthCertificate;
      FrameLayout btnBirthCertificate = rootView.findViewById(id);
      if (btnBirthCertificate == null) {
        break missingId;
      }

      id = R.id.btnPassport;
      FrameLayout btnPassport = rootView.findViewById(id);
      if (btnPassport == null) {
        break missingId;
      }

      id = R.id.btnTravelPassport;
      FrameLayout btnTravelPassport = rootView.findViewById(id);
      if (btnTravelPassport == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.rbBirthCertificate;
      RadioButton rbBirthCertificate = rootView.findViewById(id);
      if (rbBirthCertificate == null) {
        break missingId;
      }

      id = R.id.rbPassport;
      RadioButton rbPassport = rootView.findViewById(id);
      if (rbPassport == null) {
        break missingId;
      }

      id = R.id.rbTravelPassport;
      RadioButton rbTravelPassport = rootView.findViewById(id);
      if (rbTravelPassport == null) {
        break missingId;
      }

      return new DocumentTypeSelectionViewBinding(rootView, btnBirthCertificate, btnPassport,
          btnTravelPassport, divider1, divider2, rbBirthCertificate, rbPassport, rbTravelPassport);
    }
    // getResourceName maps the id to its full name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
