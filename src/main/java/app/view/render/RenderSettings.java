package app.view.render;

/**
 * The settings a bitmap renderer is handed for the frame it renders.
 */
public final class RenderSettings {
}
