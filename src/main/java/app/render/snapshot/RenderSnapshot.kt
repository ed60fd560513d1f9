package app.render.snapshot

/**
 * The previous frame that a bitmap renderer is handed.
 */
class RenderSnapshot
