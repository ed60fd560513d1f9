package ru.cyvatix.repositories.documents.mrz

import ru.cyvatix.db.objects.PersonalInfo
import java.util.Calendar
import java.util.Locale

/**
 * Reads the machine readable zone of a document, as the recognition service returns it, into the
 * fields of a passenger document. Passports (two lines of 44 characters), ID cards (three lines
 * of 30) and visas/other documents (two lines of 36) are read. A Russian internal passport
 * ("PN" of RUS) keeps its ten digit number and its Cyrillic names.
 *
 * Dates come out as "dd.MM.yyyy"; the country as its two letter code and name.
 */
class MRZtoPersonalInfoConverter {

    /**
     * @throws IllegalArgumentException when the text has no machine readable zone
     */
    fun convert(transactionResult: String): PersonalInfo.Builder {
        val lines = MRZ_LINE.findAll(transactionResult.uppercase(Locale.US)).map { it.value }.toList()
        val zone = findZone(lines) ?: throw IllegalArgumentException("No MRZ in the recognition result")
        return when (zone.size) {
            3 -> readThreeLines(zone)
            else -> readTwoLines(zone)
        }
    }

    private fun findZone(lines: List<String>): List<String>? {
        for (length in intArrayOf(TD3_LENGTH, TD2_LENGTH)) {
            val index = lines.indexOfFirst { it.length == length && isFirstLine(it) }
            if (index >= 0 && index + 1 < lines.size && lines[index + 1].length == length) {
                return listOf(lines[index], lines[index + 1])
            }
        }
        val index = lines.indexOfFirst { it.length == TD1_LENGTH && isFirstLine(it) }
        if (index >= 0 && index + 2 < lines.size &&
            lines[index + 1].length == TD1_LENGTH && lines[index + 2].length == TD1_LENGTH
        ) {
            return listOf(lines[index], lines[index + 1], lines[index + 2])
        }
        return null
    }

    private fun isFirstLine(line: String) = line[0] in DOCUMENT_CODES && line.substring(2, 5).all { it.isLetter() || it == '<' }

    /**
     * Passports and other two line documents: line one holds the code, the issuing state and the
     * names; line two the number, nationality, birth date, sex, expiry and optional data.
     */
    private fun readTwoLines(zone: List<String>): PersonalInfo.Builder {
        val first = zone[0]
        val second = zone[1]
        val documentCode = first.substring(0, 2)
        val issuingState = first.substring(2, 5)
        val isRussianInternal = documentCode == RUSSIAN_INTERNAL_CODE && issuingState == RUSSIA
        val number = if (isRussianInternal) {
            // The fourth digit of the series is the first character of the optional data.
            val printed = second.substring(0, 9)
            printed.substring(0, 3) + second[28] + printed.substring(3)
        } else {
            second.substring(0, 9).trimFiller()
        }
        return PersonalInfo.Builder().apply {
            documentType = typeOf(documentCode, issuingState)
            documentNumber = number
            fillNames(first.substring(5), isRussianInternal)
            fillNationality(second.substring(10, 13))
            birthday = date(second.substring(13, 19), isExpiry = false)
            sex = sex(second[20])
            expirationDate = if (isRussianInternal) null else date(second.substring(21, 27), isExpiry = true)
        }
    }

    /**
     * ID cards: line one holds the code, issuing state and number; line two the dates, sex and
     * nationality; line three the names.
     */
    private fun readThreeLines(zone: List<String>): PersonalInfo.Builder {
        val first = zone[0]
        val second = zone[1]
        return PersonalInfo.Builder().apply {
            documentType = typeOf(first.substring(0, 2), first.substring(2, 5))
            documentNumber = first.substring(5, 14).trimFiller()
            birthday = date(second.substring(0, 6), isExpiry = false)
            sex = sex(second[7])
            expirationDate = date(second.substring(8, 14), isExpiry = true)
            fillNationality(second.substring(15, 18))
            fillNames(zone[2], decodeCyrillic = false)
        }
    }

    private fun typeOf(code: String, issuingState: String): PersonalInfo.DocumentType =
        when {
            code == RUSSIAN_INTERNAL_CODE && issuingState == RUSSIA -> PersonalInfo.DocumentType.PASSPORT
            code[0] == 'P' && issuingState == RUSSIA -> PersonalInfo.DocumentType.TRAVEL_PASSPORT
            else -> PersonalInfo.DocumentType.TRAVEL_DOCUMENT
        }

    /**
     * "SURNAME<<GIVEN<NAMES": the first given name is the first name, the rest (a Russian
     * patronymic) the second name.
     */
    private fun PersonalInfo.Builder.fillNames(field: String, decodeCyrillic: Boolean) {
        val parts = field.trimEnd('<').split("<<", limit = 2)
        val surname = parts[0].readName(decodeCyrillic)
        val givenNames = parts.getOrNull(1)?.split('<')?.filter { it.isNotEmpty() }.orEmpty()
        lastName = surname.takeIf { it.isNotEmpty() }
        firstName = givenNames.firstOrNull()?.readName(decodeCyrillic)
        secondName = givenNames.drop(1).joinToString(" ") { it.readName(decodeCyrillic) }.takeIf { it.isNotEmpty() }
    }

    private fun String.readName(decodeCyrillic: Boolean): String {
        val words = replace('<', ' ').trim()
        val text = if (decodeCyrillic) words.map { RUSSIAN_MRZ_LETTERS[it] ?: it }.joinToString("") else words
        return text.lowercase(Locale.getDefault())
            .split(' ')
            .joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }
    }

    private fun PersonalInfo.Builder.fillNationality(code: String) {
        val alpha2 = countryAlpha2(code.trimFiller()) ?: return
        countryCode = alpha2
        nationality = Locale("", alpha2).getDisplayCountry(Locale.getDefault())
    }

    private fun countryAlpha2(alpha3: String): String? {
        if (alpha3 == GERMANY_MRZ) return "DE"
        return Locale.getISOCountries().firstOrNull { code ->
            runCatching { Locale("", code).isO3Country }.getOrNull() == alpha3
        }
    }

    /**
     * "YYMMDD" as "dd.MM.yyyy". Birth dates are in the past century when their year is later
     * than this year; expiry dates are always in this century.
     */
    private fun date(value: String, isExpiry: Boolean): String? {
        if (!value.all { it.isDigit() }) return null
        val year = value.substring(0, 2).toInt()
        val month = value.substring(2, 4)
        val day = value.substring(4, 6)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR) % 100
        val century = if (!isExpiry && year > currentYear) 1900 else 2000
        return "$day.$month.${century + year}"
    }

    private fun sex(value: Char): PersonalInfo.Sex = when (value) {
        'M' -> PersonalInfo.Sex.MALE
        'F' -> PersonalInfo.Sex.FEMALE
        else -> PersonalInfo.Sex.UNDEFINED
    }

    private fun String.trimFiller() = trimEnd('<').replace("<", "")

    private companion object {
        const val TD1_LENGTH = 30
        const val TD2_LENGTH = 36
        const val TD3_LENGTH = 44
        const val RUSSIA = "RUS"
        const val RUSSIAN_INTERNAL_CODE = "PN"
        const val GERMANY_MRZ = "D"
        const val DOCUMENT_CODES = "PIACV"
        val MRZ_LINE = Regex("[A-Z0-9<]{30,44}")

        /** Letters of a Russian internal passport's zone and the Cyrillic letters they stand for. */
        val RUSSIAN_MRZ_LETTERS = mapOf(
            'A' to 'А', 'B' to 'Б', 'V' to 'В', 'G' to 'Г', 'D' to 'Д', 'E' to 'Е', '2' to 'Ё',
            'J' to 'Ж', 'Z' to 'З', 'I' to 'И', 'Q' to 'Й', 'K' to 'К', 'L' to 'Л', 'M' to 'М',
            'N' to 'Н', 'O' to 'О', 'P' to 'П', 'R' to 'Р', 'S' to 'С', 'T' to 'Т', 'U' to 'У',
            'F' to 'Ф', 'H' to 'Х', 'C' to 'Ц', '3' to 'Ч', '4' to 'Ш', 'W' to 'Щ', 'X' to 'Ъ',
            'Y' to 'Ы', '9' to 'Ь', '6' to 'Э', '7' to 'Ю', '8' to 'Я'
        )
    }
}
