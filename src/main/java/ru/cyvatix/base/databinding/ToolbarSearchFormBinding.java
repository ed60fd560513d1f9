/*
 * Binds the toolbar_search_form layout, whose root is a ToolbarSearchFormContainer. inflate
 * creates the tree, optionally adds it to a parent, and passes it to bind. bind requires a
 * LimitedSizeFrameLayout and a SearchFormView inside that root before it builds the binding. If
 * either is missing, it throws and names the first missing id, in lookup order.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.searchform.rootsearchform.view.SearchFormView;
import ru.cyvatix.ui.views.LimitedSizeFrameLayout;
import ru.cyvatix.ui.views.ToolbarSearchFormContainer;
import ru.bruimafia.officialtickets.R;

public final class ToolbarSearchFormBinding implements ViewBinding {
  @NonNull
  public final ToolbarSearchFormContainer rootView;

  public ToolbarSearchFormBinding(
      @NonNull ToolbarSearchFormContainer rootView,
      @NonNull LimitedSizeFrameLayout searchFormContent, @NonNull SearchFormView searchFormView,
      @NonNull ToolbarSearchFormContainer searchFormContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar_search_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // search_form_content is checked first, so when both children are missing the message names
      // this id.
      id = R.id.search_form_content;
      LimitedSizeFrameLayout searchFormContent = rootView.findViewById(id);
      if (searchFormContent == null) {
        break missingId;
      }

      id = R.id.searchFormView;
      SearchFormView searchFormView = rootView.findViewById(id);
      if (searchFormView == null) {
        break missingId;
      }

      // The root view is also the searchFormContainer argument. If it is not a
      // ToolbarSearchFormContainer, the cast fails with ClassCastException, not with the
      // missing-view message.
      ToolbarSearchFormContainer searchFormContainer = (ToolbarSearchFormContainer) rootView;

      return new ToolbarSearchFormBinding((ToolbarSearchFormContainer) rootView,
          searchFormContent, searchFormView, searchFormContainer);
    }
    // id still holds the id whose lookup returned null, which getResourceName turns into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
