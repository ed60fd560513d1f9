/*
 * Groups three immutable strings (title, url and image) with generated value equality and copy.
 */
package ru.cyvatix.api.blog

data class ArticleModel(
    val title: String,
    val url: String,
    val image: String
)
