/*
 * Subscriber for the logo prefetches. Its success and failure callbacks both do nothing, so
 * neither outcome triggers further work.
 */
package com.calbelor.gates

import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource

internal class PrefetchMainGatesLogosSubscriber : BaseDataSubscriber<Void?>() {

    override fun onNewResultImpl(dataSource: DataSource<Void?>) {
    }

    override fun onFailureImpl(dataSource: DataSource<Void?>) {
    }
}
