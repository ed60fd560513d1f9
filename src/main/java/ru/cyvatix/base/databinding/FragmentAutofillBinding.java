/*
 * Binds the fragment_autofill layout: a LinearLayout root with an app bar, a progress bar, a list
 * and a toolbar. inflate builds the tree and bind checks each child in order, failing with a
 * NullPointerException that names the first absent ID. Because the file imports ru.cyvatix.core.R,
 * the unqualified R.id.progress_bar is a core-module ID. The layout and rv_list come from the
 * app's R class.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import ru.cyvatix.core.R;

public final class FragmentAutofillBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public FragmentAutofillBinding(@NonNull LinearLayout rootView, @NonNull AppBar appBar, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvList, @NonNull AsToolbar toolbar) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAutofillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutofillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation gives the root parent's layout params. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_autofill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutofillBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the throw reports the exact view that was null. For
        // example, a missing rv_list leaves id at the app's R.id.rv_list.
        int id = ru.cyvatix.core.R.id.appBar;
        AppBar appBar = (AppBar) rootView.findViewById(ru.cyvatix.core.R.id.appBar);
        if (appBar != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
            if (progressBar != null) {
                id = ru.bruimafia.officialtickets.R.id.rv_list;
                RecyclerView rvList = (RecyclerView) rootView.findViewById(ru.bruimafia.officialtickets.R.id.rv_list);
                if (rvList != null) {
                    id = ru.cyvatix.core.R.id.toolbar;
                    AsToolbar toolbar = (AsToolbar) rootView.findViewById(ru.cyvatix.core.R.id.toolbar);
                    if (toolbar != null) {
                        // The root must be a LinearLayout or the cast throws ClassCastException.
                        return new FragmentAutofillBinding((LinearLayout) rootView, appBar, progressBar, rvList, toolbar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
