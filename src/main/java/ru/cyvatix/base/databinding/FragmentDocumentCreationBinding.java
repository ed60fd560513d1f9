/*
 * Binds the document creation screen layout to its views. inflate loads the layout without
 * attaching it, optionally adds it to a parent, then calls bind. bind looks up thirteen required
 * children in the order the constructor takes them and throws at the first one that is missing.
 * The binding keeps the root and the scan button; every other child is checked for presence but
 * not stored.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import ru.cyvatix.core.R;
import ru.cyvatix.screen.documents.view.DocumentDetailsView;

public final class FragmentDocumentCreationBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * The only child kept besides the root, so callers can reach the scan button directly; the
     * other twelve children are checked in bind but not stored.
     */
    @NonNull
    public final FrameLayout btnScan;

    /**
     * Parameter order matches the lookup order in bind, and only rootView and btnScan are assigned
     * to fields.
     */
    public FragmentDocumentCreationBinding(@NonNull View rootView, @NonNull AppBar appBar,
            @NonNull LinearLayout btnRemove, @NonNull AppCompatButton btnSave,
            @NonNull FrameLayout btnScan, @NonNull ImageView ivCamera, @NonNull ImageView ivDocs,
            @NonNull ProgressBar pbRecognition, @NonNull NestedScrollView scrollView,
            @NonNull AsToolbar toolbar, @NonNull TextView tvCameraRecognition,
            @NonNull TextView tvDocsDescription, @NonNull TextView tvDocsTitle,
            @NonNull DocumentDetailsView vDocumentDetails) {
        this.rootView = rootView;
        this.btnScan = btnScan;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentCreationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocumentCreationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand below, so passing true for
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_document_creation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocumentCreationBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported.
        int id;
        // Thirteen lookups run in sequence; the first null breaks out of this block with id set to
        // that view, so later views are never looked up.
        missingId: {
            id = R.id.appBar;
            AppBar appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            // Most ids here come from the app's R named in full, while appBar, scrollView and
            // toolbar come from the imported core R; moving a view between the two resource sets
            // means changing the class used in its lookup.
            id = ru.bruimafia.officialtickets.R.id.btnRemove;
            LinearLayout btnRemove = rootView.findViewById(id);
            if (btnRemove == null) {
                break missingId;
            }

            id = ru.bruimafia.officialtickets.R.id.btnSave;
            AppCompatButton btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            // This lookup supplies the only child the binding exposes as a field.
            id = ru.bruimafia.officialtickets.R.id.btnScan;
            FrameLayout btnScan = rootView.findViewById(id);
            if (btnScan == null) {
                break missingId;
            }

            id = ru.bruimafia.officialtickets.R.id.ivCamera;
            ImageView ivCamera = rootView.findViewById(id);
            if (ivCamera == null) {
                break missingId;
            }

            id = ru.bruimafia.officialtickets.R.id.ivDocs;
            ImageView ivDocs = rootView.findViewById(id);
            if (ivDocs == null) {
                break missingId;
            }

            // The progress bar has to be present even when nothing is shown, because a null here
            // fails the whole bind.
            id = ru.bruimafia.officialtickets.R.id.pbRecognition;
            ProgressBar pbRecognition = rootView.findViewById(id);
            if (pbRecognition == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AsToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = ru.bruimafia.officialtickets.R.id.tvCameraRecognition;
            TextView tvCameraRecognition = rootView.findViewById(id);
            if (tvCameraRecognition == null) {
                break missingId;
            }

            id = ru.bruimafia.officialtickets.R.id.tvDocsDescription;
            TextView tvDocsDescription = rootView.findViewById(id);
            if (tvDocsDescription == null) {
                break missingId;
            }

            id = ru.bruimafia.officialtickets.R.id.tvDocsTitle;
            TextView tvDocsTitle = rootView.findViewById(id);
            if (tvDocsTitle == null) {
                break missingId;
            }

            // This is the last lookup, so a layout missing only this view still runs the twelve
            // lookups above before failing here.
            id = ru.bruimafia.officialtickets.R.id.vDocumentDetails;
            DocumentDetailsView vDocumentDetails = rootView.findViewById(id);
            if (vDocumentDetails == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned non-null views.
            return new FragmentDocumentCreationBinding(rootView, appBar, btnRemove, btnSave, btnScan,
                    ivCamera, ivDocs, pbRecognition, scrollView, toolbar, tvCameraRecognition,
                    tvDocsDescription, tvDocsTitle, vDocumentDetails);
        }
        // Example: if ivDocs is missing, the break comes right after the sixth lookup, and the
        // message carries ivDocs's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
