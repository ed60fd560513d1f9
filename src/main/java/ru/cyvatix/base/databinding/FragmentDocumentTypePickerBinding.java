/*
 * Binds a layout whose root is itself a RecyclerView. bind does no child lookups: it casts the
 * root and passes it in twice, once as the root and once as the list. inflate loads the layout
 * unattached, adds it to the parent only when asked, then calls bind.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class FragmentDocumentTypePickerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    /**
     * Both arguments are the same RecyclerView instance, and only rootView is stored.
     */
    public FragmentDocumentTypePickerBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView tvDocumentTypePickerList) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocumentTypePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing true for attachToParent requires a non-null parent, since addView is called on
        // it directly.
        View root = inflater.inflate(R.layout.fragment_document_type_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocumentTypePickerBinding bind(@NonNull View rootView) {
        // Fails fast with the parameter name as the message instead of letting the cast below pass
        // a null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root is the list, so the cast throws a ClassCastException if the root is any
        // other kind of view.
        RecyclerView tvDocumentTypePickerList = (RecyclerView) rootView;

        return new FragmentDocumentTypePickerBinding((RecyclerView) rootView,
                tvDocumentTypePickerList);
    }
}
