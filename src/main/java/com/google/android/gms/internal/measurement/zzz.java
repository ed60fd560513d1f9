package com.google.android.gms.internal.measurement;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.ViewGroupMvpDelegateImpl;

/**
 * Attaches a view group's presenter when the view is attached to its window and detaches it when
 * the view leaves the window.
 */
public class zzz<V extends MvpView, P extends MvpPresenter<V>> extends ViewGroupMvpDelegateImpl<V, P> {

    public zzz(BaseMvpDelegateCallback<V, P> delegateCallback) {
        super(delegateCallback);
    }
}
