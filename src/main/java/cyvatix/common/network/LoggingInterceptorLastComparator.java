/*
 * Orders OkHttp interceptors so that HttpLoggingInterceptor instances sort after every other kind,
 * while all other pairs compare equal, so a stable sort keeps the rest in their existing order.
 */
package cyvatix.common.network;

import java.util.Comparator;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorLastComparator implements Comparator<Interceptor> {

    public static final LoggingInterceptorLastComparator INSTANCE = new LoggingInterceptorLastComparator();

    private LoggingInterceptorLastComparator() {
    }

    @Override
    public int compare(Interceptor lhs, Interceptor rhs) {
        if (lhs instanceof HttpLoggingInterceptor) {
            // Two logging interceptors tie, and a logging one against any other returns 1, which
            // moves it later.
            return rhs instanceof HttpLoggingInterceptor ? 0 : 1;
        } else if (rhs instanceof HttpLoggingInterceptor) {
            return -1;
        } else {
            return 0;
        }
    }
}
