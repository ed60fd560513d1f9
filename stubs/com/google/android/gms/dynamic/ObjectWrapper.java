// Stand-in for com.google.android.gms.dynamic (play-services-basement, not served here): a handle
// on an object passed between the app and the services.
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> implements IObjectWrapper {

    private final T wrapped;

    private ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> IObjectWrapper wrap(T object) {
        return new ObjectWrapper<>(object);
    }

    /**
     * The wrapped object, or null for a null handle.
     */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(IObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (wrapper instanceof ObjectWrapper) {
            return (T) ((ObjectWrapper<?>) wrapper).wrapped;
        }
        throw new IllegalArgumentException("Not an ObjectWrapper: " + wrapper.getClass().getName());
    }
}
