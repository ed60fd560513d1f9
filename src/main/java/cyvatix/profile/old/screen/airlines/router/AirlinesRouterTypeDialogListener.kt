/*
 * Turns each message it is invoked with into an email through the router, using the fixed subject
 * and leaving the address null.
 */
package cyvatix.profile.old.screen.airlines.router

class AirlinesRouterTypeDialogListener(
        private val subject: String,
        private val router: AirlinesRouter,
        private val airlineName: String
) : Function1<String, Unit> {

    override fun invoke(message: String) {
        router.sendEmail(subject = subject, text = message)
    }
}
