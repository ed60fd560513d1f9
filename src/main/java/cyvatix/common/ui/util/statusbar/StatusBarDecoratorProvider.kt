package cyvatix.common.ui.util.statusbar

/**
 * An activity whose status bar a [StatusBarDecorator] keeps in step with its screens.
 */
interface StatusBarDecoratorProvider {
    val statusBarDecorator: StatusBarDecorator
}
