/*
 * Root type for every state the region screen can render.
 */
package ru.cyvatix.screen.region.ui

sealed class RegionViewState
