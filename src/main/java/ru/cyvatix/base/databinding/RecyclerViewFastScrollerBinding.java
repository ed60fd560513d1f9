/*
 * Wraps the recycler_view_fast_scroller layout, a bubble TextView and a handle ImageView, after
 * inflating it directly into a parent. The parent becomes the binding's root. bind looks up both
 * children with IDs from the app R and throws NullPointerException naming the first one missing.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class RecyclerViewFastScrollerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public RecyclerViewFastScrollerBinding(@NonNull View rootView,
      @NonNull TextView fastscrollerBubble, @NonNull ImageView fastscrollerHandle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewFastScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added to parent during inflation, so bind runs on parent rather than
    // on a returned layout root.
    inflater.inflate(R.layout.recycler_view_fast_scroller, parent);
    return bind(parent);
  }

  @NonNull
  public static RecyclerViewFastScrollerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view with this ID that is not a TextView makes the assignment throw ClassCastException.
      id = R.id.fastscroller_bubble;
      TextView fastscrollerBubble = rootView.findViewById(id);
      if (fastscrollerBubble == null) {
        break missingId;
      }

      id = R.id.fastscroller_handle;
      ImageView fastscrollerHandle = rootView.findViewById(id);
      if (fastscrollerHandle == null) {
        break missingId;
      }

      return new RecyclerViewFastScrollerBinding(rootView, fastscrollerBubble, fastscrollerHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
