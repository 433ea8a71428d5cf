package com.sytenix.tasks.geocode

import androidx.activity.h_2
import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Point
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreLocatorTask
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * Performs geocode, reverse geocode, and suggest operations using a locator.
 *
 * Each operation returns a [Result]; failures are captured in the result, except for
 * cancellation, which is rethrown.
 *
 * @see LocatorInfo
 * @see GeocodeParameters
 * @see ReverseGeocodeParameters
 * @see SuggestResult
 * @see SuggestParameters
 */
public class LocatorTask(
    internal val coreLocatorTask: CoreLocatorTask
) : ApiKeyResource by ApiKeyResourceImpl(coreLocatorTask), Loadable by LoadableImplWithCore(coreLocatorTask) {

    /**
     * Creates a LocatorTask for the locator at the provided [uri].
     *
     * @param uri the URI of the locator
     */
    public constructor(uri: String) : this(CoreLocatorTask(uri))

    /**
     * Stays null until locatorInfo is first read. After that the same converted instance is
     * returned without converting again.
     */
    private var _locatorInfo: LocatorInfo? = null

    /**
     * Information describing the locator. It is converted on first access and cached.
     */
    public val locatorInfo: LocatorInfo
        get() = _locatorInfo ?: run {
            // Conversion runs only while the cached value is null.
            val locatorInfo = LocatorInfo.Factory.convertToPublic(coreLocatorTask.locatorInfo)!!
            _locatorInfo = locatorInfo
            locatorInfo
        }

    /**
     * The URI used to create this locator.
     */
    public val uri: String
        get() = coreLocatorTask.uri

    /**
     * Geocodes the given [searchValues] and an optional collection of [parameters] and
     * returns a list of [GeocodeResult].
     *
     * @param searchValues field names of the locator mapped to the values to search for
     * @param parameters parameters for refining or filtering the geocode operation
     */
    public suspend fun geocode(
        searchValues: Map<String, String>,
        parameters: GeocodeParameters? = null
    ): Result<List<GeocodeResult>> = runCatching {
        // runCatching also catches cancellation, so onFailure rethrows CancellationException to
        // let coroutine cancellation propagate instead of becoming a failed Result. If
        // convertToPublic returns null, the !! throws inside runCatching and the caller gets a
        // failed Result rather than a crash.
        CoreTaskWrapper.Factory.convertToPublic(
            coreLocatorTask.geocodeWithSearchValuesAndParameters(
                searchValues.createCoreDictionary(CoreElementType.STRING, CoreElementType.STRING),
                parameters?.coreGeocodeParameters
            )
        )!!.await { coreElement -> h_2.n("coreElement", coreElement) as List<GeocodeResult> }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Geocodes the given [searchText] and an optional collection of [parameters] and
     * returns a list of [GeocodeResult].
     *
     * @param searchText a string containing an address or place name
     * @param parameters parameters for refining or filtering the geocode operation
     */
    public suspend fun geocode(
        searchText: String,
        parameters: GeocodeParameters? = null
    ): Result<List<GeocodeResult>> = runCatching {
        // Same failure rules as the map-based geocode: a null wrapper gives a failed Result, and
        // cancellation is rethrown.
        CoreTaskWrapper.Factory.convertToPublic(
            coreLocatorTask.geocodeWithParameters(
                searchText,
                parameters?.coreGeocodeParameters
            )
        )!!.await { coreElement -> h_2.n("coreElement", coreElement) as List<GeocodeResult> }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Geocodes the place or address of the given [suggestResult] and an
     * optional collection of [parameters].
     *
     * @param suggestResult a suggest result to geocode
     * @param parameters parameters for refining or filtering the geocode operation
     */
    public suspend fun geocode(
        suggestResult: SuggestResult,
        parameters: GeocodeParameters? = null
    ): Result<List<GeocodeResult>> = runCatching {
        // Same failure rules as the map-based geocode: a null wrapper gives a failed Result, and
        // cancellation is rethrown.
        CoreTaskWrapper.Factory.convertToPublic(
            coreLocatorTask.geocodeWithSuggestResultAndParameters(
                suggestResult?.coreSuggestResult,
                parameters?.coreGeocodeParameters
            )
        )!!.await { coreElement -> h_2.n("coreElement", coreElement) as List<GeocodeResult> }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Reverse geocodes a [location] to find addresses or places, using an optional collection of
     * [parameters].
     *
     * @param location the location to reverse geocode
     * @param parameters the parameters by which the resulting addresses/places are controlled
     */
    public suspend fun reverseGeocode(
        location: Point,
        parameters: ReverseGeocodeParameters? = null
    ): Result<List<GeocodeResult>> = runCatching {
        // With no parameters, the core overload without parameters is called; null is not passed
        // through.
        val wrapper = if (parameters != null) {
            CoreTaskWrapper.Factory.convertToPublic(
                coreLocatorTask.reverseGeocodeWithParameters(
                    location.corePoint,
                    parameters.coreReverseGeocodeParameters
                )
            )!!
        } else {
            CoreTaskWrapper.Factory.convertToPublic(coreLocatorTask.reverseGeocode(location.corePoint))!!
        }
        // Suspends until the core task completes. Each returned core element is passed through the
        // given lambda.
        wrapper.await { coreElement -> h_2.n("coreElement", coreElement) as List<GeocodeResult> }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Gets suggested locations for the provided [searchText], using an optional collection of
     * [parameters].
     *
     * @param searchText a string containing a partial address or place name
     * @param parameters the parameters by which the resulting suggestions are controlled
     */
    public suspend fun suggest(
        searchText: String,
        parameters: SuggestParameters? = null
    ): Result<List<SuggestResult>> = runCatching {
        // As in reverseGeocode, a missing parameters object selects the core suggest overload that
        // takes only the text.
        val wrapper = if (parameters != null) {
            CoreTaskWrapper.Factory.convertToPublic(
                coreLocatorTask.suggestWithParameters(searchText, parameters.coreSuggestParameters)
            )!!
        } else {
            CoreTaskWrapper.Factory.convertToPublic(coreLocatorTask.suggest(searchText))!!
        }
        wrapper.await { coreElement -> h_2.n("coreElement", coreElement) as List<SuggestResult> }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Wraps an existing CoreLocatorTask through the primary constructor, so the public object
     * shares that core instance.
     */
    internal object Factory : WrappingFactory<CoreLocatorTask, LocatorTask>(::LocatorTask)
}
