package ru.cyvatix.utils

import android.content.pm.LabeledIntent

/**
 * Orders the apps offered in the share chooser by their names, ignoring case, so the list reads
 * alphabetically whatever order the package manager gave.
 */
class ShareIntentsComparator : Comparator<LabeledIntent> {

    override fun compare(first: LabeledIntent, second: LabeledIntent): Int =
        first.nonLocalizedLabel.toString().compareTo(second.nonLocalizedLabel.toString(), ignoreCase = true)
}
