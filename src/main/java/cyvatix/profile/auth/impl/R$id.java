/*
 * Provides two static helpers: one checks whether any broadcast receiver matches an intent, and
 * the other closes a stream and swallows any failure.
 */
package cyvatix.profile.auth.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import org.mockito.exceptions.base.MockitoException;

public class R$id {

  public static boolean canResolveBroadcast(Context appInfo, Intent intent) {
    // Flags 0 applies no extra PackageManager filtering; a null list and an empty list both give
    // false.
    List<ResolveInfo> resolveInfos = appInfo.getPackageManager().queryBroadcastReceivers(intent, 0);
    return resolveInfos != null && resolveInfos.size() > 0;
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        try {
          closeable.close();
        } catch (IOException e) {
          // The IOException is wrapped only to be caught by the outer handler, which also catches
          // any MockitoException that close throws itself.
          throw new MockitoException("Problems closing stream: " + closeable, e);
        }
      } catch (MockitoException e) {
        // Closing is best-effort; failures are ignored.
      }
    }
  }
}
