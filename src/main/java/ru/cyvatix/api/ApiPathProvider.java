package ru.cyvatix.api;

import android.content.Context;

import ru.cyvatix.core.utils.CoreCyvatixUtils;
import ru.cyvatix.core.utils.CoreDefined;
import ru.cyvatix.dependencies.CyvatixDependencies;

/**
 * The path segment that names this app in the URLs of its own APIs
 * (".../android/&lt;path&gt;/"): "cyvatix" or "ixdelia" for those apps, "sdk" for an app that
 * embeds the flights SDK.
 */
public class ApiPathProvider {

    public String getApplicationPath() {
        Context context = CyvatixDependencies.Companion.getDependencies().application();
        CoreDefined coreDefined = CoreDefined.INSTANCE;
        if (coreDefined.isCyvatix(context)) {
            return "cyvatix";
        } else if (coreDefined.isIxdeLia(context)) {
            return "ixdelia";
        }
        return CoreCyvatixUtils.SDK_APP_NAME;
    }
}
