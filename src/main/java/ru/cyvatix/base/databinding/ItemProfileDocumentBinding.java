/*
 * Binds a document item whose root is a DocumentCardView. bind checks seven ids drawn from two R
 * classes, in order, and then wraps the root. Besides rootView, the views content and removeView
 * are kept as public fields, so callers can use them without another lookup. The other looked-up
 * views are checked for presence only.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;

import ru.cyvatix.core.R;
import ru.cyvatix.ui.views.DocumentCardView;

public final class ItemProfileDocumentBinding implements ViewBinding {
  @NonNull
  public final DocumentCardView rootView;

  /**
   * This is the same view that bind found under the core id content.
   */
  @NonNull
  public final FrameLayout content;

  /**
   * This is the same view that bind found under the app id removeView.
   */
  @NonNull
  public final FrameLayout removeView;

  public ItemProfileDocumentBinding(@NonNull DocumentCardView rootView,
      @NonNull FrameLayout content, @NonNull ImageView image, @NonNull ImageView ivIcon,
      @NonNull FrameLayout removeView, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvDocument, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.content = content;
    this.removeView = removeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app R class, while some ids below come from ru.cyvatix.core.R.
    // Both sets of ids must match what the inflated layout declares.
    View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.item_profile_document, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileDocumentBinding bind(@NonNull View rootView) {
    // id holds whichever resource id was set last. A missing view is therefore reported under the
    // R class its lookup used.
    int id;
    missingId: {
      // content, image and ivIcon resolve through ru.cyvatix.core.R. The rest resolve through
      // the app R.
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.removeView;
      FrameLayout removeView = rootView.findViewById(id);
      if (removeView == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.swipeLayout;
      SwipeLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvDocument;
      TextView tvDocument = rootView.findViewById(id);
      if (tvDocument == null) {
        break missingId;
      }

      id = ru.bruimafia.officialtickets.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a DocumentCardView; otherwise
      // ClassCastException is thrown.
      return new ItemProfileDocumentBinding((DocumentCardView) rootView, content, image, ivIcon, removeView, swipeLayout, tvDocument, tvName);
    }
    // Example: if only tvName is absent, id holds the app R.id.tvName, and the message gives its
    // full resource name of the form package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
