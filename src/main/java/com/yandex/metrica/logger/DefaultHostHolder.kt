package com.yandex.metrica.logger

/**
 * Holds the host selector's host repository, which the default host is read from.
 */
class DefaultHostHolder(@JvmField val hostRepository: Any)
