/*
 * Binds information_button_view, whose views are inflated directly into a supplied parent that
 * then serves as the binding's root. inflate attaches the views and passes parent to bind. bind
 * requires an AppCompatImageView and a TextView under their ids and throws a NullPointerException
 * naming whichever is missing first.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class InformationButtonViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public InformationButtonViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivInformationButtonView,
      @NonNull TextView tvInformationButtonView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected with a NullPointerException whose message is "parent". Otherwise the
   * two-argument inflate adds the layout's views to parent, and bind searches from parent.
   */
  @NonNull
  public static InformationButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.information_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InformationButtonViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_information_button_view;
      AppCompatImageView ivInformationButtonView = rootView.findViewById(id);
      if (ivInformationButtonView == null) {
        break missingId;
      }

      id = R.id.tv_information_button_view;
      TextView tvInformationButtonView = rootView.findViewById(id);
      if (tvInformationButtonView == null) {
        break missingId;
      }

      return new InformationButtonViewBinding(rootView, ivInformationButtonView,
          tvInformationButtonView);
    }
    // Example: if the image is found but the text view is not, id is
    // R.id.tv_information_button_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
