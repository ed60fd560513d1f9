/*
 * Wraps a layout whose top element is itself a HotelsPromoView. There are no child lookups, so
 * bind only rejects null and casts the view, and both inflate overloads end in bind.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyvatix.hotels.hotelspromo.HotelsPromoView;

import ru.bruimafia.officialtickets.R;

public final class ItemResultHotelsPromoBinding implements ViewBinding {
    @NonNull
    public final HotelsPromoView rootView;

    public ItemResultHotelsPromoBinding(@NonNull HotelsPromoView rootView, @NonNull HotelsPromoView promo) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResultHotelsPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params only, and addView attaches the root when asked; that step
     * needs a non-null parent.
     */
    @NonNull
    public static ItemResultHotelsPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_result_hotels_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root of any other type fails the cast with a ClassCastException. promo and rootView are
     * the same object, so the binding describes a single view.
     */
    @NonNull
    public static ItemResultHotelsPromoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        HotelsPromoView promo = (HotelsPromoView) rootView;

        return new ItemResultHotelsPromoBinding((HotelsPromoView) rootView, promo);
    }
}
