/*
 * Binds dialog_content_list, a RelativeLayout root with one required RecyclerView,
 * rvItemsRecycler; bind throws with that view's resource name if it is absent.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class DialogContentListBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  public DialogContentListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvItemsRecycler) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent-built LayoutParams, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches; the addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvItemsRecycler;
      RecyclerView rvItemsRecycler = (RecyclerView) rootView.findViewById(id);
      if (rvItemsRecycler == null) {
        break missingId;
      }

      return new DialogContentListBinding((RelativeLayout) rootView, rvItemsRecycler);
    }
    // Reached only when rvItemsRecycler was not found, since it is the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
