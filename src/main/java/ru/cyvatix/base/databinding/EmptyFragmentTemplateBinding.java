/*
 * Binds the empty_fragment_template layout. It inflates the layout, looks up seven required child
 * views by ID under the LinearLayout root, and wraps that root in a binding whose getRoot returns
 * it. Both inflate overloads lead into bind, so every way of building the binding runs the same
 * required-view check. A layout that lacks any listed ID fails with a NullPointerException naming
 * that ID, so no partly filled binding is ever returned.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class EmptyFragmentTemplateBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the passed view to LinearLayout, so a layout whose
     * top element is another type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    public EmptyFragmentTemplateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnEmptyFragmentTemplate, @NonNull LinearLayout emptyViewBottom, @NonNull ImageView ivEmptyFragmentTemplate, @NonNull LinearLayout llEmptyFragmentInfoContainer, @NonNull TextView tvEmptyFragmentAdditionalInfo, @NonNull TextView tvEmptyFragmentTemplateContent, @NonNull TextView tvEmptyFragmentTemplateTitle) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static EmptyFragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyFragmentTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and
        // attaching happens separately below. When attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.empty_fragment_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyFragmentTemplateBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so when a lookup returns null the throw below
        // reports that exact view. Lookups run in a fixed order and stop at the first miss: a
        // found button but an absent empty_view_bottom leaves id at R.id.empty_view_bottom.
        int id = R.id.btn_empty_fragment_template;
        AppCompatButton btnEmptyFragmentTemplate = (AppCompatButton) rootView.findViewById(R.id.btn_empty_fragment_template);
        if (btnEmptyFragmentTemplate != null) {
            id = R.id.empty_view_bottom;
            LinearLayout emptyViewBottom = (LinearLayout) rootView.findViewById(R.id.empty_view_bottom);
            if (emptyViewBottom != null) {
                id = R.id.iv_empty_fragment_template;
                ImageView ivEmptyFragmentTemplate = (ImageView) rootView.findViewById(R.id.iv_empty_fragment_template);
                if (ivEmptyFragmentTemplate != null) {
                    id = R.id.ll_empty_fragment_info_container;
                    LinearLayout llEmptyFragmentInfoContainer = (LinearLayout) rootView.findViewById(R.id.ll_empty_fragment_info_container);
                    if (llEmptyFragmentInfoContainer != null) {
                        id = R.id.tv_empty_fragment_additional_info;
                        TextView tvEmptyFragmentAdditionalInfo = (TextView) rootView.findViewById(R.id.tv_empty_fragment_additional_info);
                        if (tvEmptyFragmentAdditionalInfo != null) {
                            id = R.id.tv_empty_fragment_template_content;
                            TextView tvEmptyFragmentTemplateContent = (TextView) rootView.findViewById(R.id.tv_empty_fragment_template_content);
                            if (tvEmptyFragmentTemplateContent != null) {
                                id = R.id.tv_empty_fragment_template_title;
                                TextView tvEmptyFragmentTemplateTitle = (TextView) rootView.findViewById(R.id.tv_empty_fragment_template_title);
                                if (tvEmptyFragmentTemplateTitle != null) {
                                    return new EmptyFragmentTemplateBinding((LinearLayout) rootView, btnEmptyFragmentTemplate, emptyViewBottom, ivEmptyFragmentTemplate, llEmptyFragmentInfoContainer, tvEmptyFragmentAdditionalInfo, tvEmptyFragmentTemplateContent, tvEmptyFragmentTemplateTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the ID, which becomes the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
