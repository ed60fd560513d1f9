// Stand-in for Google Sign-In (play-services-auth, not served here). Sign-in is not rebuilt: the
// sign-in screen answers at once that sign-in was cancelled, and no account is ever signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Signs in and out with the given options: zab is the context, zae the options.
 */
public class GoogleSignInClient {

    public final Context zab;
    public final GoogleSignInOptions zae;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.zab = context.getApplicationContext();
        this.zae = options;
    }

    /**
     * Which sign-in screen this device has: 1 the fallback one, 2 the Play services one, 3 none.
     * Play services are present here, so it is 2.
     */
    public int zzl() {
        return 2;
    }

    /**
     * No account is ever signed in here, so signing out succeeds at once.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        return Tasks.forResult(null);
    }
}
