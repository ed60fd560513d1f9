// App code kept under the OneSignal package name: carries the host selector's two repositories,
// the one hosts are selected in (hostRepository) and the one holding the default host
// (defaultHostHolder).
package com.onesignal;

public final class SelectHost {

    private final Object hostRepository;
    private final Object defaultHostHolder;

    public SelectHost(Object hostRepository, Object defaultHostHolder) {
        this.hostRepository = hostRepository;
        this.defaultHostHolder = defaultHostHolder;
    }

    public Object getHostRepository() {
        return hostRepository;
    }

    public Object getDefaultHostHolder() {
        return defaultHostHolder;
    }
}
