// Stand-in for Google Play services (not served here), written from the app's calls.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outcome of a services call: its status code (zzc) and message.
 */
public final class Status implements Parcelable {

    public static final Status RESULT_SUCCESS = new Status(0, null);
    public static final Status RESULT_INTERNAL_ERROR = new Status(8, "Internal error");

    public final int zzc;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.zzc = statusCode;
        this.statusMessage = statusMessage;
    }

    public boolean isSuccess() {
        return zzc <= 0;
    }

    public int getStatusCode() {
        return zzc;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + zzc + ", message=" + statusMessage + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The library parcels more fields, such as the resolution, in its own layout; this stub writes
     * only the code and the message.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(zzc);
        dest.writeString(statusMessage);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source.readInt(), source.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
