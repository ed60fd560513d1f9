/*
 * Binds the fragment_assisted_booking_launch layout. Its FrameLayout root has no children that
 * bind needs to find, so the binding is only a typed wrapper around the inflated root.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class FragmentAssistedBookingLaunchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public FragmentAssistedBookingLaunchBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAssistedBookingLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAssistedBookingLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only supplies layout params. attachToParent set to true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_assisted_booking_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAssistedBookingLaunchBinding bind(@NonNull View rootView) {
        // With no child lookups, there are only two checks: a non-null root, else
        // NullPointerException with the message "rootView", and the FrameLayout cast, else
        // ClassCastException.
        if (rootView != null) {
            return new FragmentAssistedBookingLaunchBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
