/*
 * Two mobile types, each holding the string that flag variant keys are matched against.
 */
package ru.cyvatix.screen.assisted.usecase

enum class AssistedMobileType(val value: String) {
    NATIVE("native"),
    WEB("web")
}
