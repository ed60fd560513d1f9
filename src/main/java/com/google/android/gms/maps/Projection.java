/*
 * Wraps one delegate object in zzbn, and the constructor used sets $r8$classId to tag which kind
 * it holds: 0 a map projection delegate, 1 a HostRepository, 2 and 4 remote ad clients, 3 an
 * engine, 5 an analytics component. Each method casts zzbn to the type it needs, so callers must
 * only use the methods that fit the constructor they chose. Only zzb(Object) and zza(Throwable)
 * read the tag to pick their branch. Kind 0 converts between screen points and map coordinates.
 * Kinds 2 and 4 forward a success or failure result to their client, and kind 3 releases an
 * engine. Kind 5 exposes the analytics component's parts and routes log messages at fixed
 * priorities through zza(int, ...).
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import cyvatix.common.devsettings.host.domain.HostRepository;

import com.google.android.gms.ads.internal.util.zzaq;
import com.google.android.gms.ads.internal.util.AdsLog;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzaof;
import com.google.android.gms.internal.ads.zzaom;
import com.google.android.gms.internal.ads.zzaut;
import com.google.android.gms.internal.ads.zzavt;
import com.google.android.gms.internal.ads.zzbca;
import com.google.android.gms.internal.ads.zzdro;
import com.google.android.gms.internal.ads.zzeer;
import com.google.android.gms.internal.ads.zzym;
import com.google.android.gms.internal.gtm.zzae;
import com.google.android.gms.internal.gtm.zzao;
import com.google.android.gms.internal.gtm.zzap;
import com.google.android.gms.internal.gtm.AnalyticsConfiguration;
import com.google.android.gms.internal.gtm.zzby;
import com.google.android.gms.internal.gtm.zzci;
import com.google.android.gms.internal.gtm.AnalyticsMonitor;
import com.google.android.gms.internal.gtm.AnalyticsDispatchState;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Objects;

public class Projection implements zzeer, zzbca {
    public final int $r8$classId;
    public final Object zzbn;

    public Projection(zzaof engine) {
        this.$r8$classId = 3;
        this.zzbn = engine;
    }

    /**
     * Kind 0 only: the Point is wrapped with ObjectWrapper so it can cross the remote call, and a
     * RemoteException is rethrown as the unchecked RuntimeRemoteException.
     */
    public LatLng fromScreenLocation(Point screenLocation) {
        try {
            return ((IProjectionDelegate) this.zzbn).fromScreenLocation(ObjectWrapper.wrap(screenLocation));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public VisibleRegion getVisibleRegion() {
        try {
            return ((IProjectionDelegate) this.zzbn).getVisibleRegion();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Kind 5 only, like every accessor down to zzcv: each reads a field of the wrapped component
     * or calls a method on it.
     */
    public Context getContext() {
        return ((zzap) this.zzbn).zzrm;
    }

    /**
     * The delegate returns a wrapped object, which is unwrapped and cast back to Point.
     */
    public Point toScreenLocation(LatLng location) {
        try {
            return (Point) ObjectWrapper.unwrap(((IProjectionDelegate) this.zzbn).toScreenLocation(location));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Kind 3 callback: the argument must be a zzaom or the cast throws, and the release itself
     * goes through zzb() on the engine's zzb field.
     */
    @Override
    public void zza(Object obj) {
        zzaom engine = (zzaom) obj;
        AdsLog.v("Releasing engine reference.");
        ((zzaof) this.zzbn).zzb.zzb();
    }

    @Override
    public void zzb(Object obj) {
        // The tag splits the two client kinds: kind 2 receives an ArrayList, and any other tag is
        // handled as kind 4 with a ParcelFileDescriptor.
        int i = this.$r8$classId;
        ParcelFileDescriptor parcelFileDescriptor;
        if (i != 2) {
            parcelFileDescriptor = (ParcelFileDescriptor) obj;
            try {
                ((zzavt) this.zzbn).zze(parcelFileDescriptor);
            } catch (RemoteException e) {
                AdsLog.e("Service can't call client", e);
            }
        } else {
            ArrayList arrayList = (ArrayList) obj;
            try {
                ((zzaut) this.zzbn).zze(arrayList);
            } catch (RemoteException e2) {
                AdsLog.w("", e2);
            }
        }
    }

    /**
     * Fixed-priority shortcuts into zza(int, ...), using android.util.Log values: 2 verbose, 3
     * debug, 5 warn, 6 error. Only 5 and 6 also reach the monitor.
     */
    public void zzc(String val, Object obj, Object obj2) {
        zza(5, val, obj, obj2, null);
    }

    public Clock zzcn() {
        return ((zzap) this.zzbn).zzsd;
    }

    public zzci zzco() {
        return ((zzap) this.zzbn).zzco();
    }

    public AnalyticsConfiguration zzcp() {
        return ((zzap) this.zzbn).zzwh;
    }

    public com.google.android.gms.analytics.zzk zzcq() {
        return ((zzap) this.zzbn).zzcq();
    }

    public GoogleAnalytics zzcr() {
        return ((zzap) this.zzbn).zzde();
    }

    public zzae zzcs() {
        return ((zzap) this.zzbn).zzcs();
    }

    public AnalyticsDispatchState zzcu() {
        zzap component = (zzap) this.zzbn;
        zzap.zza(component.zzwm);
        return component.zzwm;
    }

    public AnalyticsMonitor zzcv() {
        zzap component = (zzap) this.zzbn;
        zzap.zza(component.zzwn);
        return component.zzwn;
    }

    /**
     * The two-argument zzd logs at 5 (warn), while the three-argument zzd logs at 6 (error).
     */
    public void zzd(String val, Object obj) {
        zza(5, val, obj, null, null);
    }

    public void zze(String val, Object obj) {
        zza(6, val, obj, null, null);
    }

    public void zzq(String str) {
        zza(2, str, null, null, null);
    }

    public void zzr(String str) {
        zza(3, str, null, null, null);
    }

    public void zzt(String str) {
        zza(5, str, null, null, null);
    }

    public void zzu(String str) {
        zza(6, str, null, null, null);
    }

    public Projection(zzaut client) {
        this.$r8$classId = 2;
        this.zzbn = client;
    }

    // Joins the message and the non-empty arguments into one line.
    public static String zzc(String val, Object obj, Object obj2, Object obj3) {
        // Empty parts are skipped along with their separator. For example, ("Sent", 3, null, "x")
        // gives "Sent: 3, x", and ("", "a", null, null) gives "a".
        if (val == null) {
            val = "";
        }
        String firstText = zzb_3(obj);
        String secondText = zzb_3(obj2);
        String thirdText = zzb_3(obj3);
        StringBuilder stringBuilder = new StringBuilder();
        String str = "";
        if (!TextUtils.isEmpty(val)) {
            stringBuilder.append(val);
            str = ": ";
        }
        if (!TextUtils.isEmpty(firstText)) {
            stringBuilder.append(str);
            stringBuilder.append(firstText);
            str = ", ";
        }
        if (!TextUtils.isEmpty(secondText)) {
            stringBuilder.append(str);
            stringBuilder.append(secondText);
            str = ", ";
        }
        if (!TextUtils.isEmpty(thirdText)) {
            stringBuilder.append(str);
            stringBuilder.append(thirdText);
        }
        return stringBuilder.toString();
    }

    public void zzd(String str, Object obj, Object obj2) {
        zza(6, str, obj, obj2, null);
    }

    public Projection(zzavt client) {
        this.$r8$classId = 4;
        this.zzbn = client;
    }

    /**
     * Failure callback. Kind 4 sends a zzaq built from the throwable's message, or from the
     * error's zzb when the message is empty, together with the error's zza code.
     */
    @Override
    public void zza(Throwable th) {
        int i = this.$r8$classId;
        if (i != 2) {
            try {
                zzavt client = (zzavt) this.zzbn;
                zzym error = zzdro.zza(th);
                String message = th.getMessage();
                String reason = TextUtils.isEmpty(message) ? error.zzb : th.getMessage();
                client.zzf(new zzaq(reason, error.zza));
            } catch (RemoteException e) {
                AdsLog.e("Service can't call client", e);
            }
            return;
        }
        String valueOf;
        try {
            zzaut client = (zzaut) this.zzbn;
            valueOf = String.valueOf(th.getMessage());
            // String.valueOf turns a null message into "null", so the result is "Internal error:
            // null". An empty message leaves only "Internal error: ".
            client.zzf(valueOf.length() != 0 ? "Internal error: ".concat(valueOf) : new String("Internal error: "));
        } catch (RemoteException e2) {
            AdsLog.w("", e2);
        }
    }

    public void zzb(String str, Object obj) {
        zza(3, str, obj, null, null);
    }

    public Projection(zzap component) {
        this.$r8$classId = 5;
        // A null component throws NullPointerException with "null reference" at construction
        // rather than failing later on a cast.
        Objects.requireNonNull(component, "null reference");
        this.zzbn = component;
    }

    public void zzb(String str, Object obj, Object obj2) {
        zza(3, str, obj, obj2, null);
    }

    /**
     * A null gives "" so that zzc drops that slot. The Boolean.TRUE instance gives "true" and any
     * other Boolean gives "false". Everything else, Throwables included, goes through toString().
     */
    public static String zzb_3(Object obj) {
        if (obj == null) {
            return "";
        }
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof Boolean) {
            return obj == Boolean.TRUE ? "true" : "false";
        } else {
            if (obj instanceof Throwable) {
                return obj.toString();
            }
            return obj.toString();
        }
    }

    public Projection(IProjectionDelegate iProjectionDelegate) {
        this.$r8$classId = 0;
        this.zzbn = iProjectionDelegate;
    }

    public Projection(HostRepository hostRepository) {
        this.$r8$classId = 1;
        this.zzbn = hostRepository;
    }

    public void zza(String val, Object obj) {
        zza(2, val, obj, null, null);
    }

    // Writes to the Android log; warnings and above are also passed on to the monitor.
    public void zza(int i, String str, Object obj, Object obj2, Object obj3) {
        // The component's zzwi logger decides the path: if there is none, the message only goes to
        // the Android log at the end.
        Projection logger = ((zzap) this.zzbn) != null ? ((zzap) this.zzbn).zzwi : null;
        if (logger != null) {
            // The log tag is read from zzby.zzzb.zzel, and Log.isLoggable filters by that tag and
            // the priority.
            String str2 = (String) zzby.zzzb.zzel;
            if (Log.isLoggable(str2, i)) {
                Log.println(i, str2, zzc(str, obj, obj2, obj3));
            }
            // Only warn (5) and above also build a line for the monitor.
            if (i >= 5) {
                // The lock is held on the logger, so concurrent warnings build and hand off their
                // lines one at a time.
                synchronized (logger) {
                    Objects.requireNonNull(str, "null reference");
                    // The priority is clamped into 0..8 to index the 9-character table. For
                    // example, 5 maps to 'W', 6 to 'E', and anything 9 or above to '?'.
                    int i2 = i < 0 ? 0 : i;
                    if (i2 >= 9) {
                        i2 = 8;
                    }
                    // 'C' (67) if the configuration's zzem() is true, otherwise 'c' (99). With
                    // level 6 and false, the line starts "3Ec", then the version, a colon and the
                    // message.
                    int statusChar = logger.zzcp().zzem() ? 67 : 99;
                    char charAt = "01VDIWEA?".charAt(i2);
                    String version = zzao.VERSION;
                    // Unlike the Android log line, each argument is first passed through zzci.zzd
                    // before joining.
                    String message = zzc(str, zzci.zzd(obj), zzci.zzd(obj2), zzci.zzd(obj3));
                    // The capacity covers the version, the message and the four fixed characters:
                    // "3", the level, the status and ":".
                    StringBuilder stringBuilder = new StringBuilder(String.valueOf(version).length() + 4 + String.valueOf(message).length());
                    stringBuilder.append("3");
                    stringBuilder.append(charAt);
                    stringBuilder.append((char) statusChar);
                    stringBuilder.append(version);
                    stringBuilder.append(":");
                    stringBuilder.append(message);
                    str2 = stringBuilder.toString();
                    // Lines are cut to at most 1024 characters before being handed on.
                    if (str2.length() > 1024) {
                        str2 = str2.substring(0, 1024);
                    }
                    zzap component = (zzap) logger.zzbn;
                    // The line is dropped unless the monitor exists and reports isInitialized().
                    AnalyticsMonitor monitor = component.zzwn != null && component.zzwn.isInitialized() ? component.zzwn : null;
                    if (monitor != null) {
                        monitor.zzaby.zzae(str2);
                    }
                }
                return;
            }
            return;
        }
        String str4 = (String) zzby.zzzb.zzel;
        if (Log.isLoggable(str4, i)) {
            Log.println(i, str4, zzc(str, obj, obj2, obj3));
        }
    }
}
