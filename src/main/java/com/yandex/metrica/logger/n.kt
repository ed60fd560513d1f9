package com.yandex.metrica.logger

/**
 * Holds one value (a); the host selector keeps its host repository here.
 */
class n(@JvmField val a: Any)
