// Stand-in for Google Sign-In (play-services-auth, not served here). Sign-in is not rebuilt: the
// sign-in screen answers at once that sign-in was cancelled, and no account is ever signed in.
package com.google.android.gms.auth.api.signin;

/**
 * What a sign-in asks for.
 */
public final class GoogleSignInOptions {

    /**
     * The library's DEFAULT_SIGN_IN requests the user id and basic profile; this stub's requests
     * neither.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, false, null, null);

    final boolean requestId;
    final boolean requestEmail;
    final String serverClientIdForAuthCode;
    final String serverClientIdForIdToken;

    private GoogleSignInOptions(boolean requestId, boolean requestEmail, String serverClientIdForAuthCode, String serverClientIdForIdToken) {
        this.requestId = requestId;
        this.requestEmail = requestEmail;
        this.serverClientIdForAuthCode = serverClientIdForAuthCode;
        this.serverClientIdForIdToken = serverClientIdForIdToken;
    }

    public static final class Builder {

        private boolean requestId;
        private boolean requestEmail;
        private String serverClientIdForAuthCode;
        private String serverClientIdForIdToken;

        public Builder(GoogleSignInOptions options) {
            this.requestId = options.requestId;
            this.requestEmail = options.requestEmail;
            this.serverClientIdForAuthCode = options.serverClientIdForAuthCode;
            this.serverClientIdForIdToken = options.serverClientIdForIdToken;
        }

        public Builder requestId() {
            requestId = true;
            return this;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        /**
         * The library rejects an empty client id, or one that differs from an id already set for
         * either request; this stub stores any value.
         */
        public Builder requestServerAuthCode(String serverClientId) {
            serverClientIdForAuthCode = serverClientId;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            serverClientIdForIdToken = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestId, requestEmail, serverClientIdForAuthCode, serverClientIdForIdToken);
        }
    }
}
