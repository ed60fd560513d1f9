/*
 * Binds a layout that is inflated straight into a caller-supplied container holding decrease and
 * increase controls. There is no detached inflate. inflate always adds the layout's content to
 * parent and then binds parent itself, so parent, not a new view, becomes the root.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.bruimafia.officialtickets.R;

public final class OpenJawSearchSegmentsCountViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public OpenJawSearchSegmentsCountViewBinding(@NonNull final View rootView,
      @NonNull final TextView decreaseSegments, @NonNull final TextView increaseSegments) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenJawSearchSegmentsCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message "parent" before any inflation is
    // attempted.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no flag, the inflater attaches the content to parent, which makes
    // the two controls findable from parent.
    inflater.inflate(R.layout.open_jaw_search_segments_count_view, parent);
    // Binding parent means getRoot returns the caller's own container, which may also hold
    // unrelated children.
    return bind(parent);
  }

  @NonNull
  public static OpenJawSearchSegmentsCountViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.decreaseSegments;
      TextView decreaseSegments = rootView.findViewById(id);
      if (decreaseSegments == null) {
        break missingId;
      }

      id = R.id.increaseSegments;
      TextView increaseSegments = rootView.findViewById(id);
      if (increaseSegments == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so bind works on any container type and never casts.
      return new OpenJawSearchSegmentsCountViewBinding(rootView, decreaseSegments,
          increaseSegments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
