package ru.cyvatix.screen.searching

/**
 * The searching screen's component: its presenter, the fields of the screen it fills, and the
 * app's name for the screen's texts.
 */
interface SearchingComponent {

    val searchingPresenter: SearchingPresenter

    fun inject(fragment: SearchingFragment)

    fun appName(): String
}
