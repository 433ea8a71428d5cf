package com.sytenix.internal.androidextensions

import java.util.Locale

internal val ISO_CODES_MAP = mapOf(
    "in" to "id",
    "iw" to "he",
    "ji" to "yi"
)

// Converts a Locale to a lowercase "language-country" culture string, replacing the legacy
// two letter ISO codes in, iw and ji with id, he and yi.
internal fun Locale.determineCultureWithNewIso(): String {
    // For example, language "iw" and country "IL" give "he-il".
    val modernLanguageCode = ISO_CODES_MAP.getOrDefault(language, language).lowercase()
    val modernCountryCode = country.lowercase()

    return "$modernLanguageCode-$modernCountryCode"
}
