/*
 * Binds the document-details form into a caller's container. inflate adds the layout's views
 * straight into parent and then binds parent itself, so getRoot() returns that container. bind
 * looks up fifteen required views in a fixed order and throws a NullPointerException naming the
 * first missing id. Of these, only the two FrameLayout toggles are kept as fields alongside the
 * root.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.documents.genderpicker.GenderPickerView;
import ru.cyvatix.ui.views.TextInputLayout;
import ru.bruimafia.officialtickets.R;

public final class DocumentDetailsViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout btnNoSecondName;

  @NonNull
  public final FrameLayout btnWithoutExpirationDate;

  /**
   * Accepts all fifteen views bind found but keeps only the root and the two FrameLayout buttons;
   * the check boxes, text inputs, gender picker and titles are not stored.
   */
  public DocumentDetailsViewBinding(@NonNull View rootView,
      @NonNull FrameLayout btnNoSecondName,
      @NonNull FrameLayout btnWithoutExpirationDate,
      @NonNull AppCompatCheckBox cbNoSecondName,
      @NonNull AppCompatCheckBox cbWithoutExpirationDate,
      @NonNull TextInputLayout etBirthday,
      @NonNull TextInputLayout etDocumentDate,
      @NonNull TextInputLayout etDocumentNumber,
      @NonNull TextInputLayout etDocumentType,
      @NonNull TextInputLayout etFirstName,
      @NonNull TextInputLayout etLastName,
      @NonNull TextInputLayout etNationality,
      @NonNull TextInputLayout etSecondName,
      @NonNull GenderPickerView genderPicker,
      @NonNull TextView tvFirstTitle,
      @NonNull TextView tvPassportTitle) {
    this.rootView = rootView;
    this.btnNoSecondName = btnNoSecondName;
    this.btnWithoutExpirationDate = btnWithoutExpirationDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null because the layout's views are attached into it and it becomes the
    // binding's root; a null fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is not
    // needed because bind is given parent, and findViewById searches parent's subtree.
    inflater.inflate(R.layout.document_details_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DocumentDetailsViewBinding bind(@NonNull View rootView) {
    // id keeps the first required view that was not found
    int id;
    // Lookups run in declaration order and each assigns id first, so a break leaves id at the
    // failing view. For example, with a layout lacking etNationality, ten lookups succeed and the
    // message names etNationality, even if later views are missing too.
    missingId: {
      id = R.id.btnNoSecondName;
      FrameLayout btnNoSecondName = rootView.findViewById(id);
      if (btnNoSecondName == null) {
        break missingId;
      }

      id = R.id.btnWithoutExpirationDate;
      FrameLayout btnWithoutExpirationDate = rootView.findViewById(id);
      if (btnWithoutExpirationDate == null) {
        break missingId;
      }

      id = R.id.cbNoSecondName;
      AppCompatCheckBox cbNoSecondName = rootView.findViewById(id);
      if (cbNoSecondName == null) {
        break missingId;
      }

      id = R.id.cbWithoutExpirationDate;
      AppCompatCheckBox cbWithoutExpirationDate = rootView.findViewById(id);
      if (cbWithoutExpirationDate == null) {
        break missingId;
      }

      id = R.id.etBirthday;
      TextInputLayout etBirthday = rootView.findViewById(id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.etDocumentDate;
      TextInputLayout etDocumentDate = rootView.findViewById(id);
      if (etDocumentDate == null) {
        break missingId;
      }

      id = R.id.etDocumentNumber;
      TextInputLayout etDocumentNumber = rootView.findViewById(id);
      if (etDocumentNumber == null) {
        break missingId;
      }

      id = R.id.etDocumentType;
      TextInputLayout etDocumentType = rootView.findViewById(id);
      if (etDocumentType == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputLayout etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputLayout etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etNationality;
      TextInputLayout etNationality = rootView.findViewById(id);
      if (etNationality == null) {
        break missingId;
      }

      id = R.id.etSecondName;
      TextInputLayout etSecondName = rootView.findViewById(id);
      if (etSecondName == null) {
        break missingId;
      }

      // genderPicker is found by id like the text fields, so the view under that id must be a
      // GenderPickerView or the assignment throws ClassCastException.
      id = R.id.genderPicker;
      GenderPickerView genderPicker = rootView.findViewById(id);
      if (genderPicker == null) {
        break missingId;
      }

      id = R.id.tvFirstTitle;
      TextView tvFirstTitle = rootView.findViewById(id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tvPassportTitle;
      TextView tvPassportTitle = rootView.findViewById(id);
      if (tvPassportTitle == null) {
        break missingId;
      }

      // rootView is passed uncast, since here it is the caller's container and may be any View
      // subclass.
      return new DocumentDetailsViewBinding(rootView, btnNoSecondName, btnWithoutExpirationDate,
          cbNoSecondName, cbWithoutExpirationDate, etBirthday, etDocumentDate, etDocumentNumber,
          etDocumentType, etFirstName, etLastName, etNationality, etSecondName, genderPicker,
          tvFirstTitle, tvPassportTitle);
    }
    // getResourceName converts the failing id to its full resource name for the message; it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
