/*
 * Holds a map from lowercase Cyrillic letters to Latin strings for transliteration.
 */
package ru.cyvatix.screen.documents.util

object TransliterationTextConverter {

    /**
     * Only lowercase keys exist, so uppercase letters and non-Cyrillic characters find no entry. A
     * value can be longer than one character, for example 'щ' becomes "shch", so output can be
     * longer than input.
     */
    val TRANSLITERATION_MAP = mapOf(
        'а' to "a",
        'б' to "b",
        'в' to "v",
        'г' to "g",
        'д' to "d",
        'е' to "e",
        'ё' to "e",
        'ж' to "zh",
        'з' to "z",
        'и' to "i",
        'й' to "i",
        'к' to "k",
        'л' to "l",
        'м' to "m",
        'н' to "n",
        'о' to "o",
        'п' to "p",
        'р' to "r",
        'с' to "s",
        'т' to "t",
        'у' to "u",
        'ф' to "f",
        'х' to "kh",
        'ц' to "ts",
        'ч' to "ch",
        'ш' to "sh",
        'щ' to "shch",
        'ъ' to "ie",
        'ь' to "",
        'ы' to "y",
        'э' to "e",
        'ю' to "iu",
        'я' to "ia"
    )

}
