package ru.cyvatix.di

// The constructor argument is not used.
class SearchModule(@Suppress("UNUSED_PARAMETER") unused: Int)
