package com.ixdelia.core.dynamiclinks.stub

import com.ixdelia.core.dynamiclinks.DynamicLinks

/**
 * Used where no dynamic links service is set up.
 */
object DynamicLinksStub : DynamicLinks
