// Stand-in for Google Sign-In (play-services-auth, not served here). Sign-in is not rebuilt: the
// sign-in screen answers at once that sign-in was cancelled, and no account is ever signed in.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

/**
 * The outcome of a sign-in: the account (zzcc, null on failure) and the status.
 */
public final class GoogleSignInResult {

    public final GoogleSignInAccount zzcc;
    public final Status mStatus;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.zzcc = account;
        this.mStatus = status;
    }
}
