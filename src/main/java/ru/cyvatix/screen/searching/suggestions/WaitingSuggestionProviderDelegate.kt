package ru.cyvatix.screen.searching.suggestions

/**
 * One kind of suggestion the searching screen may show while the search runs; null when it should
 * not be shown now.
 */
interface WaitingSuggestionProviderDelegate {
    fun provideSuggestion(): WaitingSuggestion?
}
