/*
 * Extension helpers on Kotlin reflection's internal package fragment providers that gather the
 * package fragments for a fully qualified name.
 */
package cyvatix.flights.search.engine.configuration

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.name.FqName

public fun PackageFragmentProvider.collectPackageFragmentsOptimizedIfPossible(fqName: FqName, result: MutableCollection<PackageFragmentDescriptor>) {
    // An optimized provider fills the caller's collection directly. Any other provider returns its
    // fragments, and all of them are appended to result.
    if (this is PackageFragmentProviderOptimized) {
        collectPackageFragments(fqName, result)
    } else {
        result.addAll(getPackageFragments(fqName))
    }
}

public fun PackageFragmentProvider.packageFragments(fqName: FqName): List<PackageFragmentDescriptor> {
    // A fresh list is built on each call, so the caller owns the returned result.
    val result = ArrayList<PackageFragmentDescriptor>()
    collectPackageFragmentsOptimizedIfPossible(fqName, result)
    return result
}
