package cyvatix.common.gdprpolicy.data.repository

import cyvatix.common.gdprpolicy.data.datasource.PolicyDataSource

/**
 * The GDPR policy settings of the app, kept by [dataSource].
 */
class PolicyRepositoryImpl(
    private val dataSource: PolicyDataSource
)
