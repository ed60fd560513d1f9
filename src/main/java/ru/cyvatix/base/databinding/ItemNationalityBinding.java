/*
 * Binds the nationality list item: a ConstraintLayout root holding a flag image view and a
 * country-name text. inflate creates the tree, and bind checks that both children exist before
 * wrapping the root.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bruimafia.officialtickets.R;

public final class ItemNationalityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNationalityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView countryFlagView, @NonNull TextView countryNameView) {
    // Only the root is stored; the two child views are used only by bind's presence check.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNationalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNationalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done in the next step so the
    // returned view stays the item root.
    View root = inflater.inflate(R.layout.item_nationality, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNationalityBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block, and id then names the missing view. The flag view
    // is checked before the name view.
    missingId: {
      id = R.id.countryFlagView;
      SimpleDraweeView countryFlagView = rootView.findViewById(id);
      if (countryFlagView == null) {
        break missingId;
      }

      id = R.id.countryNameView;
      TextView countryNameView = rootView.findViewById(id);
      if (countryNameView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ItemNationalityBinding((ConstraintLayout) rootView, countryFlagView,
          countryNameView);
    }
    // getResourceName turns the failed id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
