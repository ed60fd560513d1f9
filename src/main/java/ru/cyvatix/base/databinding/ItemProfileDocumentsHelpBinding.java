/*
 * Binds the documents help item, whose root is a ProfileDocumentsEmptyView. bind confirms that an
 * icon view, a description text and a new-document text are all present, in that order, and then
 * wraps the root. Only the root is stored, so callers go through rootView to reach the children.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.ui.views.ProfileDocumentsEmptyView;
import ru.bruimafia.officialtickets.R;

public final class ItemProfileDocumentsHelpBinding implements ViewBinding {
  @NonNull
  public final ProfileDocumentsEmptyView rootView;

  public ItemProfileDocumentsHelpBinding(@NonNull ProfileDocumentsEmptyView rootView,
      @NonNull ImageView ivDocs, @NonNull TextView tvDescription, @NonNull TextView tvNewDocument) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileDocumentsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileDocumentsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params while still
    // returning the item root for bind.
    View root = inflater.inflate(R.layout.item_profile_documents_help, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileDocumentsHelpBinding bind(@NonNull View rootView) {
    int id;
    // The first child not found breaks out of this block to the throw. ivDocs is checked first and
    // tvNewDocument last.
    missingId: {
      id = R.id.ivDocs;
      ImageView ivDocs = rootView.findViewById(id);
      if (ivDocs == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNewDocument;
      TextView tvNewDocument = rootView.findViewById(id);
      if (tvNewDocument == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ProfileDocumentsEmptyView.
      return new ItemProfileDocumentsHelpBinding((ProfileDocumentsEmptyView) rootView, ivDocs,
          tvDescription, tvNewDocument);
    }
    // Example: if only tvNewDocument is absent, id holds R.id.tvNewDocument, and the message ends
    // with package:id/tvNewDocument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
