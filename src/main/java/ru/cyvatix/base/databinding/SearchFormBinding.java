/*
 * Wraps the search_form layout, a LinearLayout content container, a SlidingTabLayout and a
 * ViewPager, after inflating it into a given parent. inflate attaches the views to parent and
 * binds parent as the root. bind requires all three children and throws NullPointerException
 * naming the first ID with no matching view.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.ui.views.SlidingTabLayout;
import ru.cyvatix.ui.views.fixedview.ViewPager;
import ru.bruimafia.officialtickets.R;

public final class SearchFormBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SearchFormBinding(@NonNull View rootView, @NonNull LinearLayout contentContainer,
      @NonNull SlidingTabLayout slidingTabs, @NonNull ViewPager viewPagerSearchForm) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message parent before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.search_form, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order decides which ID is reported. If both contentContainer and slidingTabs are
      // missing, only contentContainer is named.
      id = R.id.contentContainer;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.slidingTabs;
      SlidingTabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.viewPagerSearchForm;
      // This is the ViewPager from ru.cyvatix.ui.views.fixedview. A view of any other class
      // under this ID makes the assignment throw ClassCastException.
      ViewPager viewPagerSearchForm = rootView.findViewById(id);
      if (viewPagerSearchForm == null) {
        break missingId;
      }

      // Only rootView is kept in the binding.
      return new SearchFormBinding(rootView, contentContainer, slidingTabs, viewPagerSearchForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
