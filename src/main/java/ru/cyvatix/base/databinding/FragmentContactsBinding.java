/*
 * Binds the contacts screen layout to its views. The one-argument inflate delegates to the
 * three-argument form, which inflates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind looks up five required child views by id in a fixed order and throws at the
 * first one it cannot find. Only the root view is kept, so callers reach the children through
 * getRoot().
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import ru.cyvatix.core.R;
import ru.cyvatix.screen.contacts.ContactsView;

public final class FragmentContactsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Takes every child that bind found but stores only rootView, so the child arguments serve as
     * proof that the layout held all five views.
     */
    public FragmentContactsBinding(@NonNull View rootView, @NonNull AppBar appBar,
            @NonNull AppCompatButton btnSave, @NonNull AsToolbar toolbar, @NonNull TextView tvTitle,
            @NonNull ContactsView vContacts) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the returned root has no parent until the caller adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent can still supply layout params, and leaves the
        // adding to the branch below; a true flag therefore needs a non-null parent, since addView
        // is called on it.
        View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactsBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported.
        int id;
        // A failed lookup breaks out of this labelled block with id still set to the missing view;
        // the return inside is reached only when all five lookups succeed.
        missingId: {
            id = R.id.appBar;
            AppBar appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            // Ids come from two resource classes, the core R imported above and the app's own R
            // named in full, so each lookup must keep the class its id belongs to.
            id = ru.bruimafia.officialtickets.R.id.btnSave;
            AppCompatButton btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AsToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ru.bruimafia.officialtickets.R.id.vContacts;
            ContactsView vContacts = rootView.findViewById(id);
            if (vContacts == null) {
                break missingId;
            }

            return new FragmentContactsBinding(rootView, appBar, btnSave, toolbar, tvTitle,
                    vContacts);
        }
        // Example: if btnSave is absent, the block breaks with id holding btnSave's id, and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
