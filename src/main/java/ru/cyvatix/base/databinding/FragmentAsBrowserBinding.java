/*
 * Binds the fragment_as_browser layout under a RelativeLayout root. The layout holds an app bar
 * and toolbar, a bottom LinearLayout with two ImageViews, btnBack and btnForward, a progress bar,
 * and a FrameLayout placeholder. The inflate overloads build the view tree and pass it to bind,
 * which requires all seven children. The shared widgets take their IDs from ru.cyvatix.core.R and
 * the rest from the app's R. The binding exposes the root and the placeholder frame to callers.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyvatix.common.ui.widget.toolbar.AppBar;
import cyvatix.common.ui.widget.toolbar.AsToolbar;

import ru.cyvatix.core.R;

public final class FragmentAsBrowserBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Exposed directly so callers reach the placeholder frame without a lookup of their own. bind
     * checks it last, so a binding exists only when the other six children were found first.
     */
    @NonNull
    public final FrameLayout webViewPlaceHolder;

    public FragmentAsBrowserBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar, @NonNull LinearLayout bottomView, @NonNull ImageView btnBack, @NonNull ImageView btnForward, @NonNull ProgressBar progressBar, @NonNull AsToolbar toolbar, @NonNull FrameLayout webViewPlaceHolder) {
        this.rootView = rootView;
        this.webViewPlaceHolder = webViewPlaceHolder;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAsBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAsBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent contributes only layout params. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_as_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAsBrowserBinding bind(@NonNull View rootView) {
        // Seven nested checks run in a fixed order, and id is updated before each lookup so the
        // exception names the first absent view. For example, btnForward missing after bottomView
        // and btnBack were found leaves id at the app's R.id.btnForward.
        int id = ru.cyvatix.core.R.id.appBar;
        AppBar appBar = (AppBar) rootView.findViewById(ru.cyvatix.core.R.id.appBar);
        if (appBar != null) {
            id = ru.bruimafia.officialtickets.R.id.bottomView;
            LinearLayout bottomView = (LinearLayout) rootView.findViewById(ru.bruimafia.officialtickets.R.id.bottomView);
            if (bottomView != null) {
                id = ru.bruimafia.officialtickets.R.id.btnBack;
                ImageView btnBack = (ImageView) rootView.findViewById(ru.bruimafia.officialtickets.R.id.btnBack);
                if (btnBack != null) {
                    id = ru.bruimafia.officialtickets.R.id.btnForward;
                    ImageView btnForward = (ImageView) rootView.findViewById(ru.bruimafia.officialtickets.R.id.btnForward);
                    if (btnForward != null) {
                        id = ru.cyvatix.core.R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) rootView.findViewById(ru.cyvatix.core.R.id.progressBar);
                        if (progressBar != null) {
                            id = ru.cyvatix.core.R.id.toolbar;
                            AsToolbar toolbar = (AsToolbar) rootView.findViewById(ru.cyvatix.core.R.id.toolbar);
                            if (toolbar != null) {
                                id = ru.bruimafia.officialtickets.R.id.webViewPlaceHolder;
                                FrameLayout webViewPlaceHolder = (FrameLayout) rootView.findViewById(ru.bruimafia.officialtickets.R.id.webViewPlaceHolder);
                                if (webViewPlaceHolder != null) {
                                    // The cast requires a RelativeLayout root, matching the field
                                    // type.
                                    return new FragmentAsBrowserBinding((RelativeLayout) rootView, appBar, bottomView, btnBack, btnForward, progressBar, toolbar, webViewPlaceHolder);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the ID's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
