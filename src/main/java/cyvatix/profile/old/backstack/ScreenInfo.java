/*
 * Parcelable record of one back-stack screen: the view's class name plus its saved state.
 * Instances can be written to and read back from a Parcel. instantiate() rebuilds the view
 * reflectively through that class's public static create method. The view must implement
 * BaseProfileViewCallbacks.
 */
package cyvatix.profile.old.backstack;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cyvatix.profile.old.BaseProfileViewCallbacks;
import cyvatix.profile.old.router.ProfileScreenRouter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenInfo implements Parcelable {

    /**
     * Must be a fully qualified name that Class.forName can resolve, for example a nested class
     * written with '$'.
     */
    public final String screenClassName;

    public final Parcelable screenSavedState;

    public static final Creator<ScreenInfo> CREATOR = new Creator<ScreenInfo>() {

        @Override
        public ScreenInfo createFromParcel(Parcel source) {
            return new ScreenInfo(source);
        }

        @Override
        public ScreenInfo[] newArray(int size) {
            return new ScreenInfo[size];
        }
    };

    public ScreenInfo(String screenClassName, Parcelable parcelable) {
        this.screenClassName = screenClassName;
        screenSavedState = parcelable;
    }

    @NonNull
    public View instantiate(ViewGroup container, ProfileScreenRouter profileScreenRouter) {
        View view;
        Class<?> viewClass;
        try {
            viewClass = Class.forName(screenClassName);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Class " + screenClassName + " not found");
        }
        try {
            // Prefer create(ViewGroup, ProfileScreenRouter), fall back to create(ViewGroup)
            try {
                Method method = viewClass.getMethod("create", ViewGroup.class, ProfileScreenRouter.class);
                view = (View) method.invoke(null, container, profileScreenRouter);
            } catch (NoSuchMethodException e) {
                Method method = viewClass.getMethod("create", ViewGroup.class);
                view = (View) method.invoke(null, container);
            }

            if (view instanceof BaseProfileViewCallbacks) {
                return view;
            } else {
                throw new RuntimeException("View must implements BaseProfileViewCallbacks");
            }
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("View must have static method create(ViewGroup) or create(ViewGroup, ProfileScreenRouter), for view " + screenClassName);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("InvocationTargetException");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("View must have static method create(ViewGroup)");
        }
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (name, then state) must match the read order in the private Parcel
        // constructor.
        dest.writeString(screenClassName);
        dest.writeParcelable(screenSavedState, flags);
    }

    private ScreenInfo(Parcel source) {
        screenClassName = source.readString();
        // The saved state's class is resolved with ScreenInfo's own class loader.
        screenSavedState = source.readParcelable(getClass().getClassLoader());
    }
}
