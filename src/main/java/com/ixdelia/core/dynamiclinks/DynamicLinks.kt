package com.ixdelia.core.dynamiclinks

/**
 * The source of dynamic (deferred deep) links handed to the analytics of the app launch.
 */
interface DynamicLinks
