package org.simpleframework.xml.core

import android.content.Context

/**
 * The profile screen's holder of the context it opens outside screens from (the application).
 */
class ExternalIntentHelper(val context: Context)
