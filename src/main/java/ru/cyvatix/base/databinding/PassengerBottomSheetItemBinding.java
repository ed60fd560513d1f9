/*
 * Wraps a passenger item layout, a RelativeLayout with a checkbox, a document type text, an icon
 * and a name text. inflate inflates detached, attaches on request and calls bind. bind requires
 * all four views and reports the first absent one by resource name in a NullPointerException.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.core.R;

public final class PassengerBottomSheetItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PassengerBottomSheetItemBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AppCompatCheckBox checkbox, @NonNull final TextView documentType,
      @NonNull final ImageView ivIcon, @NonNull final TextView name) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the app's R class, while several view ids below come from the
    // imported core R class.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.passenger_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerBottomSheetItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The checkbox, icon and name ids come from the core R class, and document_type comes from
      // the app's R class.
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // Reached only if the checkbox exists; a missing document_type is reported before any
      // missing icon or name.
      id = ru.bruimafia.officialtickets.R.id.document_type;
      TextView documentType = rootView.findViewById(id);
      if (documentType == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException after all
      // four lookups succeed.
      return new PassengerBottomSheetItemBinding((RelativeLayout) rootView, checkbox, documentType,
          ivIcon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
