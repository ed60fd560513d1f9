/*
 * Connects a fragment's lifecycle to a Mosby MVP delegate. The delegate creates the presenter
 * through createPresenter, stores it with setPresenter, and attaches or detaches this fragment as
 * its view. Each lifecycle callback first runs the base fragment's own handling, then forwards the
 * same call to the delegate. Subclasses supply only the presenter and must implement V themselves,
 * since the fragment passes itself as the view.
 */
package ru.cyvatix.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegateImpl;

/**
 * A screen (fragment) that is its own MVP view: the presenter that createPresenter gives is
 * attached to it while its view exists. The toolbar, dialog and overlay helpers come from
 * BaseFragment.
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment
        implements MvpView, BaseMvpDelegateCallback<V, P> {

    /**
     * Null until the delegate sets it; getPresenter returns this field as it is.
     */
    public P presenter;

    @Nullable
    private FragmentMvpDelegate<V, P> mvpDelegate;

    @NonNull
    public FragmentMvpDelegate<V, P> getMvpDelegate() {
        // Created on first use, so the lifecycle callbacks and subclasses reach one delegate for
        // the fragment's whole life.
        if (mvpDelegate == null) {
            mvpDelegate = new FragmentMvpDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    @NonNull
    @Override
    public abstract P createPresenter();

    @NonNull
    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public V getMvpView() {
        // Unchecked cast: a subclass that does not implement V fails with a ClassCastException
        // only where the view is used as V.
        return (V) this;
    }

    @Override
    public boolean isRetainInstance() {
        // Reports the retain flag as set through setRetainInstance.
        return getRetainInstance();
    }

    @Override
    public boolean shouldInstanceBeRetained() {
        Activity activity = getActivity();
        boolean changingConfigurations = activity != null && activity.isChangingConfigurations();
        // True only for a retained fragment whose activity is being recreated for a configuration
        // change, such as a rotation; a fragment with no activity counts as not changing.
        return getRetainInstance() && changingConfigurations;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMvpDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getMvpDelegate().onDetach();
    }
}
