// Stand-in for Google Sign-In (play-services-auth, not served here). Sign-in is not rebuilt: the
// sign-in screen answers at once that sign-in was cancelled, and no account is ever signed in.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

/**
 * The sign-in screen: it finishes at once with the "cancelled" status (12501).
 */
public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("googleSignInStatus", new Status(12501, "Google sign-in is not available"));
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
