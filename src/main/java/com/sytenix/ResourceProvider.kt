/*
 * Resolves localized Android string resources on behalf of the core. The init block registers a
 * listener with coreResourceProvider. That listener prefixes the requested name with com_sytenix_,
 * looks it up for the requested language, and stores the formatted text in the passed reference.
 * supportedLanguages maps language ids to Locales, and unknown ids get the device default. The
 * array, the reference and the created element are disposed in finally on every path, including
 * when the lookup throws.
 */
package com.sytenix

import android.content.Context
import android.content.res.Configuration
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreGetResourceStringCallbackListener
import com.sytenix.internal.jni.CoreResourceProvider
import java.util.Locale

internal object ResourceProvider {
    val coreResourceProvider = CoreResourceProvider()
    /**
     * For example, resourceName "x" with languageId "fr" looks up string com_sytenix_x in French
     * resources and passes the array's items as format arguments.
     */
    private val coreGetResourceStringCallbackListener =
        CoreGetResourceStringCallbackListener { languageId, resourceName, array, reference ->
            var elementValue: CoreElement? = null
            try {
                // A null or empty name, or a null reference, skips the lookup, while finally still
                // disposes whichever handles were passed.
                if (resourceName != null && resourceName.isNotEmpty() && reference != null) {
                    elementValue =
                        CoreElement.fromString(
                            getStringResourceByName(
                                "com_sytenix_$resourceName",
                                languageId,
                                *array.convertToPublic<Any?>().toTypedArray()
                            )
                        )
                    reference.value = elementValue
                }
            } catch (e: Throwable) {
                // the reference is left unset when the string cannot be resolved
            } finally {
                array?.dispose()
                reference?.dispose()
                elementValue?.dispose()
            }
        }
    /**
     * Keys are matched exactly, so ids such as "pt" or "en-US" are not found and getLocale falls
     * back to Locale.getDefault().
     */
    private val supportedLanguages = mapOf(
        "en" to Locale("en"),
        "ar" to Locale("ar"),
        "bg" to Locale("bg"),
        "bs" to Locale("bs"),
        "ca" to Locale("ca"),
        "cs" to Locale("cs"),
        "da" to Locale("da"),
        "de" to Locale("de"),
        "el" to Locale("el"),
        "es" to Locale("es"),
        "et" to Locale("et"),
        "fi" to Locale("fi"),
        "fr" to Locale("fr"),
        "he" to Locale("he"),
        "hu" to Locale("hu"),
        "iw" to Locale("iw"),
        "hr" to Locale("hr"),
        "id" to Locale("id"),
        "in" to Locale("in"),
        "it" to Locale("it"),
        "ja" to Locale("ja"),
        "ko" to Locale("ko"),
        "lt" to Locale("lt"),
        "lv" to Locale("lv"),
        "nl" to Locale("nl"),
        "no" to Locale("no"),
        "pl" to Locale("pl"),
        "pt-BR" to Locale("pt", "BR"),
        "pt-PT" to Locale("pt", "PT"),
        "ro" to Locale("ro"),
        "ru" to Locale("ru"),
        "sl" to Locale("sl"),
        "sr" to Locale("sr"),
        "sv" to Locale("sv"),
        "th" to Locale("th"),
        "tr" to Locale("tr"),
        "uk" to Locale("uk"),
        "vi" to Locale("vi"),
        "zh" to Locale("zh"),
        "zh-CN" to Locale("zh", "CN"),
        "zh-HK" to Locale("zh", "HK"),
        "zh-TW" to Locale("zh", "TW")
    )

    /**
     * Runs on first access to the object, after the listener and the language map above have been
     * initialized.
     */
    init {
        coreResourceProvider.setGetResourceStringCallback(coreGetResourceStringCallbackListener)
    }

    private fun getLocale(language: String): Locale =
        supportedLanguages[language] ?: Locale.getDefault()

    @Suppress("SameParameterValue")
    private fun getStringResourceByName(
        resourceName: String,
        language: String,
        vararg formatArguments: Any?
    ): String {
        // With no application context the result is an empty string, which the listener still
        // wraps and stores in the reference.
        val applicationContext: Context = ArcGISEnvironment.applicationContext ?: return ""

        val resources = applicationContext.resources
        // Copies the current configuration so that the shared Resources stay unchanged, and only
        // the copy's locale is replaced.
        val configuration = Configuration(resources.configuration).apply {
            setLocale(getLocale(language))
        }

        val localizedContext = applicationContext.createConfigurationContext(configuration)
        val localizedResources = localizedContext.resources

        // getIdentifier returns 0 when the app package has no string of that name, which gives an
        // empty result instead of an exception.
        val resourceId =
            localizedResources.getIdentifier(resourceName, "string", applicationContext.packageName)
        return if (resourceId != 0) {
            // getString applies the format arguments. If they do not fit the string's format it
            // throws, and the listener's catch absorbs that.
            localizedResources.getString(resourceId, *formatArguments)
        } else {
            ""
        }
    }
}
