/*
 * Declares an empty interface in the DI package; it has no members.
 */
package ru.cyvatix.di

interface CitizenshipModule
