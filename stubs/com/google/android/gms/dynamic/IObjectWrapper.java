// Stand-in for com.google.android.gms.dynamic (play-services-basement, not served here): a handle
// on an object passed between the app and the services.
package com.google.android.gms.dynamic;

public interface IObjectWrapper {
}
