/*
 * Binds the fragment_all_subscriptions layout, whose ConstraintLayout root holds an app bar, an
 * error view, a progress bar, a list and a toolbar. The layout resource comes from the app's R
 * class, while every child ID comes from the imported ru.cyvatix.core.R. bind checks the children
 * in a fixed order. For the error view it builds a nested NoConnectionViewBinding from the found
 * view, so the binding carries that view as a sub-binding of its own.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import ru.cyvatix.core.R;

public final class FragmentAllSubscriptionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentAllSubscriptionsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar, @NonNull NoConnectionViewBinding errorView, @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView, @NonNull AsToolbar toolbar) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAllSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only supplies layout params. A true attachToParent with a
        // null parent throws on addView.
        View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_all_subscriptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllSubscriptionsBinding bind(@NonNull View rootView) {
        int id = R.id.appBar;
        AppBar appBar = (AppBar) rootView.findViewById(R.id.appBar);
        if (appBar != null) {
            id = R.id.errorView;
            // The error view is looked up as a plain View because its content is wrapped in a
            // NoConnectionViewBinding next.
            View errorView = rootView.findViewById(R.id.errorView);
            if (errorView != null) {
                NoConnectionViewBinding bind = NoConnectionViewBinding.bind(errorView);
                id = R.id.progress;
                ProgressBar progress = (ProgressBar) rootView.findViewById(R.id.progress);
                if (progress != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
                    if (recyclerView != null) {
                        id = R.id.toolbar;
                        AsToolbar toolbar = (AsToolbar) rootView.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            // The cast requires the layout's top element to be a ConstraintLayout;
                            // any other type throws ClassCastException.
                            return new FragmentAllSubscriptionsBinding((ConstraintLayout) rootView, appBar, bind, progress, recyclerView, toolbar);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
