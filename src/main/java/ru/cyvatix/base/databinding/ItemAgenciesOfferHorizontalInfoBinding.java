/*
 * Binds item_agencies_offer_horizontal_info, whose root is an OfferHorizontalView and which needs
 * no child lookups. inflate builds the layout against the optional parent and attaches it only if
 * asked. bind wraps the root after a null check.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.agencies.view.adapter.groupedbygates.OfferHorizontalView;
import ru.bruimafia.officialtickets.R;

public final class ItemAgenciesOfferHorizontalInfoBinding implements ViewBinding {
  @NonNull
  public final OfferHorizontalView rootView;

  public ItemAgenciesOfferHorizontalInfoBinding(@NonNull OfferHorizontalView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgenciesOfferHorizontalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgenciesOfferHorizontalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agencies_offer_horizontal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgenciesOfferHorizontalInfoBinding bind(@NonNull View rootView) {
    // With no children to find, a null root, reported as NullPointerException("rootView"), and a
    // root that isn't an OfferHorizontalView, which fails the cast, are the only ways this method
    // fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAgenciesOfferHorizontalInfoBinding((OfferHorizontalView) rootView);
  }
}
