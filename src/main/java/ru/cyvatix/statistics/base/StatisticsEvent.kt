/*
 * Base for statistics events, which print as their concrete simple class name.
 */
package ru.cyvatix.statistics.base

abstract class StatisticsEvent {
    override fun toString(): String = this.javaClass.simpleName
}
