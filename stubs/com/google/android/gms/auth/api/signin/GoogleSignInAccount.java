// Stand-in for Google Sign-In (play-services-auth, not served here). Sign-in is not rebuilt: the
// sign-in screen answers at once that sign-in was cancelled, and no account is ever signed in.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A signed-in Google account: id (zad), ID token (zae), email (zaf) and display name (zag).
 */
public final class GoogleSignInAccount implements Parcelable {

    public final String zad;
    public final String zae;
    public final String zaf;
    public final String zag;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName) {
        this.zad = id;
        this.zae = idToken;
        this.zaf = email;
        this.zag = displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zad);
        dest.writeString(zae);
        dest.writeString(zaf);
        dest.writeString(zag);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel source) {
            return new GoogleSignInAccount(source.readString(), source.readString(), source.readString(), source.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
