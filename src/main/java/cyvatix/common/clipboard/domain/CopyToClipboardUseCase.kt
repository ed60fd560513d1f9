/*
 * Copies an expression to the clipboard under the given label, through the repository.
 */
package cyvatix.common.clipboard.domain

class CopyToClipboardUseCase(private val clipboardRepository: ClipboardRepository) {

    operator fun invoke(label: String, expression: String) {
        clipboardRepository.copy(label, expression)
    }
}
