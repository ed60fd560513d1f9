// Stand-in for the VK Android SDK (not served here). Sign-in is not rebuilt: the VK authorization
// screen finishes at once as cancelled (error -102), and no token is ever issued.
package com.vk.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects handed between screens by a registration id.
 */
public class VKObject {

    private static final Map<Long, Object> REGISTERED = new HashMap<>();
    private static long nextId = 1;

    /**
     * Keeps the object and returns the id it can be fetched by.
     */
    public static synchronized long registerObject(Object object) {
        long id = nextId++;
        REGISTERED.put(id, object);
        return id;
    }

    public static synchronized Object getRegisteredObject(long id) {
        return REGISTERED.get(id);
    }
}
