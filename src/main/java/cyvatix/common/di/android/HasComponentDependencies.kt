package cyvatix.common.di.android

/**
 * A host (application, activity, fragment or view) that hands dependencies to the feature
 * components built beneath it.
 */
interface HasComponentDependencies {
    val dependencies: List<ComponentDependencies>
}
