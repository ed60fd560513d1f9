/*
 * Binds the fragment_agencies layout. The inflate overloads inflate the layout and hand the root
 * to bind, which checks for four required children before building the binding: a RelativeLayout,
 * an AppBar, a RecyclerView and an AsToolbar. The first lookup uses the app's R class and the
 * other three use ru.cyvatix.core.R, so the layout's appBar, recyclerView and toolbar must carry
 * the IDs from that core class for the lookups to match.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import ru.bruimafia.officialtickets.R;

public final class FragmentAgenciesBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public FragmentAgenciesBinding(@NonNull View rootView, @NonNull RelativeLayout agenciesLayout, @NonNull AppBar appBar, @NonNull RecyclerView recyclerView, @NonNull AsToolbar toolbar) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAgenciesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAgenciesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so it gets parent's layout params. When
        // attachToParent is true it is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_agencies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAgenciesBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up so the exception names the first absent view. If
        // agenciesLayout and appBar are found but recyclerView is not, id is
        // ru.cyvatix.core.R.id.recyclerView when control reaches the throw.
        int id = R.id.agenciesLayout;
        RelativeLayout agenciesLayout = (RelativeLayout) rootView.findViewById(R.id.agenciesLayout);
        if (agenciesLayout != null) {
            id = ru.cyvatix.core.R.id.appBar;
            AppBar appBar = (AppBar) rootView.findViewById(ru.cyvatix.core.R.id.appBar);
            if (appBar != null) {
                id = ru.cyvatix.core.R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(ru.cyvatix.core.R.id.recyclerView);
                if (recyclerView != null) {
                    id = ru.cyvatix.core.R.id.toolbar;
                    AsToolbar toolbar = (AsToolbar) rootView.findViewById(ru.cyvatix.core.R.id.toolbar);
                    if (toolbar != null) {
                        return new FragmentAgenciesBinding(rootView, agenciesLayout, appBar, recyclerView, toolbar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
