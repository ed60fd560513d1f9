/*
 * Base for map screens that ties SupportMapFragment to a Mosby MVP setup in which the fragment is
 * its own view. Lifecycle callbacks run the superclass first and then the lazily built zzbek
 * delegate, which is handed onCreate, onActivityCreated, onViewCreated, onStart,
 * onSaveInstanceState and onDestroyView. setPresenter stores the presenter and getPresenter
 * returns it. When the layout holds a toolbar, onViewCreated installs it as the action bar, which
 * requires the host activity to be a BaseActivity.
 */
package ru.cyvatix.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import cyvatix.common.ui.widget.toolbar.AsToolbar;

import com.google.android.gms.internal.ads.zzbek;
import com.google.android.gms.maps.SupportMapFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback;

import ru.cyvatix.core.R;
import ru.cyvatix.screen.common.OverlayListener;
import ru.cyvatix.ui.activity.BaseActivity;
import ru.cyvatix.utils.BackPressable;

public abstract class BaseMapMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends SupportMapFragment
        implements BackPressable, BaseMvpDelegateCallback<V, P>, MvpView, OverlayListener {

    public zzbek mvpDelegate;
    public P presenter;
    @Nullable
    public AsToolbar toolbar;

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @NonNull
    public zzbek getMvpDelegate() {
        // The delegate is built lazily with this fragment as its callback, and every lifecycle
        // override calls this getter, so the delegate exists from onAttach onward.
        if (mvpDelegate == null) {
            mvpDelegate = new zzbek(this);
        }
        return mvpDelegate;
    }

    @NonNull
    @Override
    public P getPresenter() {
        return presenter;
    }

    public boolean isLandscapeTablet() {
        // Needs an attached BaseActivity, because before attach or after detach getActivity()
        // returns null and this throws.
        BaseActivity baseActivity = getBaseActivity();
        return baseActivity.isTablet() && baseActivity.isLandscape();
    }

    @Override
    public boolean isRetainInstance() {
        return getRetainInstance();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getMvpDelegate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            // A failing superclass call is swallowed, onConfigurationChanged(null) runs in its
            // place, and the delegate line below still executes; the other wrapped callbacks
            // follow the same pattern.
            onConfigurationChanged(null);
        }
        getMvpDelegate();
    }

    @Override
    public void onDestroyView() {
        try {
            super.onDestroyView();
        } catch (Exception e) {
            onConfigurationChanged(null);
        }
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDetach() {
        try {
            super.onDetach();
        } catch (Exception e) {
            onConfigurationChanged(null);
        }
        getMvpDelegate();
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
        } catch (Exception e) {
            onConfigurationChanged(null);
        }
        // This call only ensures the delegate exists and passes it no pause event; the same holds
        // for onResume, onStop, onDestroy and onDetach.
        getMvpDelegate();
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
            onConfigurationChanged(null);
        }
        getMvpDelegate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");

        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
        } catch (Exception e) {
            onConfigurationChanged(null);
        }
        getMvpDelegate().onStart();
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
        } catch (Exception e) {
            onConfigurationChanged(null);
        }
        getMvpDelegate();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMvpDelegate().onViewCreated();
        // The toolbar is looked up by the core R.id.toolbar; if the layout has none, the field
        // stays null and the action bar is left alone.
        toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            getBaseActivity().setSupportActionBar(toolbar);
            final ActionBar actionBar = getBaseActivity().getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean shouldInstanceBeRetained() {
        Activity activity = getActivity();
        // True only when retaining is on and the host is mid configuration change: with retain
        // set, rotating gives true, finishing gives false, and a null activity gives false.
        boolean changingConfigurations = activity != null && activity.isChangingConfigurations();
        return getRetainInstance() && changingConfigurations;
    }

    @Override
    public void onOverlayOpened() {

    }

    @Override
    public void onOverlayClosed() {

    }

    @NonNull
    @Override
    public V getMvpView() {
        // This is an unchecked cast, so a subclass must itself implement V, or else the
        // ClassCastException surfaces where the caller uses the result.
        return (V) this;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
