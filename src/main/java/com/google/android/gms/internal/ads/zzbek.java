package com.google.android.gms.internal.ads;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegateImpl;

/**
 * Attaches a fragment's presenter to its view as the fragment's view is created and detaches it as
 * the view goes.
 */
public class zzbek<V extends MvpView, P extends MvpPresenter<V>> extends FragmentMvpDelegateImpl<V, P> {

    public zzbek(BaseMvpDelegateCallback<V, P> delegateCallback) {
        super(delegateCallback);
    }

    /**
     * Creates the presenter and attaches the view; the view and saved state are not needed for it.
     */
    public void onViewCreated() {
        onViewCreated(null, null);
    }
}
