/*
 * Binds the fragment_buyissue layout, a NestedScrollView whose content is a LinearLayout with ID
 * llIssuesList and seven TextViews. inflate produces the scroll view, and bind confirms that all
 * eight children exist before wrapping the root, so any binding object implies the full set was
 * present. Every ID here comes from the app's R class. A layout edit that drops or renames one of
 * these views makes bind throw a NullPointerException naming it.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class FragmentBuyissueBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts to NestedScrollView, so the layout's top element must be one.
     */
    @NonNull
    public final NestedScrollView rootView;

    public FragmentBuyissueBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llIssuesList, @NonNull TextView tvConfuseWithSite, @NonNull TextView tvNotAcceptCard, @NonNull TextView tvNotHaveACard, @NonNull TextView tvNotWantToBuy, @NonNull TextView tvPriceIsWrong, @NonNull TextView tvSiteError, @NonNull TextView tvWriteMore) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentBuyissueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuyissueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation: parent gives layout params only. The root is added to parent only
        // when attachToParent is true, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_buyissue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBuyissueBinding bind(@NonNull View rootView) {
        // Eight lookups run in a fixed order, with id updated before each, and the first null
        // stops the chain. A layout lacking tvSiteError but having the five TextViews before it
        // leaves id at R.id.tvSiteError, and tvWriteMore is never looked up.
        int id = R.id.llIssuesList;
        LinearLayout llIssuesList = (LinearLayout) rootView.findViewById(R.id.llIssuesList);
        if (llIssuesList != null) {
            id = R.id.tvConfuseWithSite;
            TextView tvConfuseWithSite = (TextView) rootView.findViewById(R.id.tvConfuseWithSite);
            if (tvConfuseWithSite != null) {
                id = R.id.tvNotAcceptCard;
                TextView tvNotAcceptCard = (TextView) rootView.findViewById(R.id.tvNotAcceptCard);
                if (tvNotAcceptCard != null) {
                    id = R.id.tvNotHaveACard;
                    TextView tvNotHaveACard = (TextView) rootView.findViewById(R.id.tvNotHaveACard);
                    if (tvNotHaveACard != null) {
                        id = R.id.tvNotWantToBuy;
                        TextView tvNotWantToBuy = (TextView) rootView.findViewById(R.id.tvNotWantToBuy);
                        if (tvNotWantToBuy != null) {
                            id = R.id.tvPriceIsWrong;
                            TextView tvPriceIsWrong = (TextView) rootView.findViewById(R.id.tvPriceIsWrong);
                            if (tvPriceIsWrong != null) {
                                id = R.id.tvSiteError;
                                TextView tvSiteError = (TextView) rootView.findViewById(R.id.tvSiteError);
                                if (tvSiteError != null) {
                                    id = R.id.tvWriteMore;
                                    TextView tvWriteMore = (TextView) rootView.findViewById(R.id.tvWriteMore);
                                    if (tvWriteMore != null) {
                                        return new FragmentBuyissueBinding((NestedScrollView) rootView, llIssuesList, tvConfuseWithSite, tvNotAcceptCard, tvNotHaveACard, tvNotWantToBuy, tvPriceIsWrong, tvSiteError, tvWriteMore);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching here means one lookup returned null. The message is "Missing required view with
        // ID: " plus the package:type/entry name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
