/*
 * Data for one bar: value scales bar height, label captions it.
 */
package cyvatix.common.ui.widget.barchart

data class BarChartColumnItem(
    val id: String?,
    val value: Float,
    val label: String,
    val isAccent: Boolean = false
)
