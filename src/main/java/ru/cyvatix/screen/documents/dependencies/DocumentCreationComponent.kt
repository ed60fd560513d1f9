package ru.cyvatix.screen.documents.dependencies

/**
 * The document form's graph: the app component and the fragment it is built for.
 */
interface DocumentCreationComponent
