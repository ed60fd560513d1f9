/*
 * Binds the search form layout. inflate builds it from the core module's layout resource, and bind
 * finds the scroll view and the form container. If either is missing, bind throws with the name of
 * the first id not found; otherwise it casts the root to ConstraintLayout and returns the binding.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbelor.ui.view.LimitedSizeLinearLayout;

import ru.cyvatix.core.R;

public final class HlFragmentSearchFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores rootView2, the root that bind casts to ConstraintLayout, as rootView.
   */
  public HlFragmentSearchFormBinding(@NonNull ConstraintLayout rootView2,
      @NonNull ScrollView scrollView, @NonNull LimitedSizeLinearLayout searchFormContainer) {
    this.rootView = rootView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HlFragmentSearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HlFragmentSearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is returned; parent only supplies layout params, and
    // addView attaches when asked.
    View root = inflater.inflate(R.layout.hl_fragment_search_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HlFragmentSearchFormBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // The scroll view is checked before the form container, so when both are missing the message
    // names scrollView.
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchFormContainer;
      LimitedSizeLinearLayout searchFormContainer = rootView.findViewById(id);
      if (searchFormContainer == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing child is reported by name even when the
      // root has the wrong type.
      return new HlFragmentSearchFormBinding((ConstraintLayout) rootView, scrollView,
          searchFormContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
