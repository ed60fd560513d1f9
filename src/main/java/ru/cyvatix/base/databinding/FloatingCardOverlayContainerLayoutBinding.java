/*
 * Binds the floating_card_overlay_container_layout into a parent the caller supplies, not into a
 * root of its own. inflate adds the layout's views straight into parent and then binds against
 * parent, so getRoot returns that parent. bind requires a LimitedSizeCardView with ID
 * floatingContainerCardView under the given view, and throws NullPointerException naming the ID
 * otherwise.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.ui.views.LimitedSizeCardView;
import ru.bruimafia.officialtickets.R;

public final class FloatingCardOverlayContainerLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public FloatingCardOverlayContainerLayoutBinding(@NonNull View rootView, @NonNull LimitedSizeCardView floatingContainerCardView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FloatingCardOverlayContainerLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required because the two-argument inflate attaches the inflated views to it
        // and bind then searches it. A null parent throws NullPointerException with the message
        // "parent".
        if (parent != null) {
            inflater.inflate(R.layout.floating_card_overlay_container_layout, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static FloatingCardOverlayContainerLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.floatingContainerCardView;
        LimitedSizeCardView floatingContainerCardView = (LimitedSizeCardView) rootView.findViewById(R.id.floatingContainerCardView);
        if (floatingContainerCardView != null) {
            return new FloatingCardOverlayContainerLayoutBinding(rootView, floatingContainerCardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
