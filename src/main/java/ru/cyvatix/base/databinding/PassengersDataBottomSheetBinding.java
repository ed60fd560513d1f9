/*
 * Wraps the passengers_data_bottom_sheet layout, whose root is a PassengersBottomSheetView, in a
 * typed binding. The inflate overloads create the layout unattached, optionally add it to a
 * parent, and pass the root to bind. bind finds six required views by ID, mixing IDs from the app
 * R and from ru.cyvatix.core.R. It throws NullPointerException naming the first view it cannot
 * find.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.ui.views.PassengersBottomSheetView;
import ru.bruimafia.officialtickets.R;

public final class PassengersDataBottomSheetBinding implements ViewBinding {
  @NonNull
  public final PassengersBottomSheetView rootView;

  public PassengersDataBottomSheetBinding(@NonNull PassengersBottomSheetView rootView,
      @NonNull TextView btnCreateDocument, @NonNull AppCompatButton btnFillData,
      @NonNull LinearLayout emptyView, @NonNull ImageView ivDocs,
      @NonNull PassengersBottomSheetView passengersBottomSheetView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDocsDescription) {
    // Only the root is held in a field. When bind builds the instance, the
    // passengersBottomSheetView argument is the same object as rootView.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengersDataBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengersDataBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the sheet's own root. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.passengers_data_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengersDataBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The IDs come from both the app R and ru.cyvatix.core.R, so each view in the layout must
    // carry the ID from the matching class. The first absent view in this order is the one
    // reported.
    missingId: {
      id = R.id.btnCreateDocument;
      TextView btnCreateDocument = rootView.findViewById(id);
      if (btnCreateDocument == null) {
        break missingId;
      }

      id = R.id.btnFillData;
      AppCompatButton btnFillData = rootView.findViewById(id);
      if (btnFillData == null) {
        break missingId;
      }

      id = ru.cyvatix.core.R.id.emptyView;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivDocs;
      ImageView ivDocs = rootView.findViewById(id);
      if (ivDocs == null) {
        break missingId;
      }

      // This entry is the root itself rather than a child lookup, so it can never be missing. The
      // cast throws ClassCastException if the root is another view class.
      PassengersBottomSheetView passengersBottomSheetView = (PassengersBottomSheetView) rootView;

      id = ru.cyvatix.core.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDocsDescription;
      TextView tvDocsDescription = rootView.findViewById(id);
      if (tvDocsDescription == null) {
        break missingId;
      }

      // rootView is cast a second time here and gives the same object as
      // passengersBottomSheetView.
      return new PassengersDataBottomSheetBinding((PassengersBottomSheetView) rootView,
          btnCreateDocument, btnFillData, emptyView, ivDocs, passengersBottomSheetView, recyclerView,
          tvDocsDescription);
    }
    // getResourceName turns the int ID into a package:type/entry name for the message. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
