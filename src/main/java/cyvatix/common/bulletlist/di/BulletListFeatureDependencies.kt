package cyvatix.common.bulletlist.di

import cyvatix.common.di.android.ComponentDependencies

/**
 * Marks the host that may open the bullet list screen; the screen builds everything it shows from
 * its initial params.
 */
interface BulletListFeatureDependencies : ComponentDependencies
