/*
 * Lists the screen's states: loading, HTML transit details with the city name, or a fallback
 * showing city and country names.
 */
package cyvatix.flights.search.travelrestrictions.transferinformer.presentation

sealed class TransferInformerViewState {
    object Loading : TransferInformerViewState()

    data class Success(
        val cityNameInPrepositionalCase: String,
        val htmlContent: String
    ) : TransferInformerViewState()

    data class Default(
        val cityNameInPrepositionalCase: String,
        val countryNameInGenitiveCase: String
    ) : TransferInformerViewState()
}
