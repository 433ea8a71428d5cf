package com.sytenix

import android.content.Context
import com.sytenix.arcade.ArcadeConsoleMessageContext
import com.sytenix.arcade.ArcadeConsoleMessageEvent
import com.sytenix.http.internal.RtcRequestHandler
import com.sytenix.httpcore.ArcGISHttpClient
import com.sytenix.httpcore.authentication.AuthenticationManager
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.http.internal.HttpClientImpl
import com.sytenix.internal.SdkVersion
import com.sytenix.internal.jni.CoreArcGISRuntimeEnvironment
import com.sytenix.internal.jni.CoreArcadeConsoleMessageContext
import com.sytenix.internal.jni.CoreRequest
import com.sytenix.internal.jni.CoreScreenCoordinateType
import com.sytenix.internal.kotlinextensions.createSupervisorScope
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Controls whether [ArcGISEnvironment.initialize] initializes the core. When false, [ArcGISEnvironment.initialize] does nothing.
 */
internal val initializeCore: AtomicBoolean = AtomicBoolean(true)

/**
 * Throws IllegalStateException with this message when no application context has been set.
 */
internal fun ArcGISEnvironment.checkApplicationContext(): Context {
    return checkNotNull(applicationContext) { "ArcGISEnvironment.applicationContext must be set" }
}


/**
 * The ArcGISEnvironment loads the native libraries of the ArcGIS Maps SDK and holds its global settings,
 * such as the application context, HTTP client, authentication manager, API key and license.
 */
public object ArcGISEnvironment {

    /**
     * Request handling from the native runtime is launched in this scope, so the native thread
     * that asked for a request is not blocked while it runs.
     */
    internal var scope = createSupervisorScope()

    /**
     * This is a reference to the ArcGIS Maps SDK HTTP client. It is used to handle the requests issued by the
     * native runtime.
     */
    public val arcGISHttpClient: ArcGISHttpClient by lazy {
        // The same dispatcher instance is given to both the inner HTTP client and the public
        // client, so they share one authentication path.
        val authenticationDispatcher = AuthenticationDispatcher()
        val httpClient = HttpClientImpl.Builder(authenticationDispatcher).build()
        ArcGISHttpClient.Builder(httpClient, authenticationDispatcher).build()
    }

    /**
     * Flipped to true before any setup work runs, so initialize executes its body at most once,
     * including when that first run throws.
     */
    private val hasInitializationStarted = AtomicBoolean(false)

    private var _applicationContext: Context? = null
        /**
         * Setting null only clears the field. The APK path and resources directory already passed
         * to the core stay as they were.
         */
        private set(value) {
            field = value

            if (value != null) {
                // Lets the ArcGIS Maps SDK read its resources from the application's APK.
                CoreArcGISRuntimeEnvironment.setAndroidAPKPath(value.applicationInfo.sourceDir)

                // Location of the SDK resources inside the APK.
                CoreArcGISRuntimeEnvironment.setResourcesDirectory("assets/com/sytenix")
            }
        }

    /**
     * The Android application context, which is required so that the ArcGIS Maps SDK can locate the library resources on
     * the Android platform.
     */
    public var applicationContext: Context?
        get() = _applicationContext
        set(value: Context?) {
            // Only the application-level context is kept, so a passed Activity is not held for the
            // life of this global object.
            _applicationContext = value?.applicationContext
        }

    /**
     * Assigned only by initialize. Reading authenticationManager before that has run, for example
     * when initializeCore is false, throws UninitializedPropertyAccessException.
     */
    private lateinit var _authenticationManager: AuthenticationManager
    public val authenticationManager: AuthenticationManager
        get() = _authenticationManager

    private val rtcRequestHandler: RtcRequestHandler by lazy {
        RtcRequestHandler(arcGISHttpClient)
    }

    /**
     * Also assigned only during initialize, with the same access rule as the authentication
     * manager.
     */
    internal lateinit var defaultTempFolder: File

    /**
     * Falls back to 0.0.0 if the string cannot be parsed.
     */
    internal val sdkVersion = SdkVersion.fromVersionString("200.1.0") ?: SdkVersion(0, 0, 0)

    /**
     * The API version of the ArcGIS Maps SDK.
     */
    public val apiVersion: String = sdkVersion.toString()

    private const val ARCGIS_HTTP_CACHE_NAME = "sytenix.httpcache"

    private const val LIBRUNTIMECORE_KOTLIN_SO = "runtimecore_kotlin"

    private const val LIBRUNTIMECORE_SO = "runtimecore"

    /**
     * The core library is loaded before the Kotlin binding library. Both must be loaded before any
     * Core* call made during initialization.
     */
    private fun initRuntimeLibs() {
        // Load natives shared objects
        System.loadLibrary(LIBRUNTIMECORE_SO)
        System.loadLibrary(LIBRUNTIMECORE_KOTLIN_SO)
    }

    private var isInitialized = false
    /**
     * With replay 0, collectors only see messages emitted after they subscribe, and messages
     * emitted with no collector are lost. The unbounded buffer with DROP_OLDEST means tryEmit
     * never fails or suspends.
     */
    private val _arcadeConsoleMessage: MutableSharedFlow<ArcadeConsoleMessageEvent> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE, // Large capacity
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * SharedFlow containing all [ArcadeConsoleMessageEvent]s triggered during script evaluation.
     */
    public val arcadeConsoleMessage: SharedFlow<ArcadeConsoleMessageEvent> = _arcadeConsoleMessage.asSharedFlow()

    /**
     * The first access to any member of this object runs initialize, which loads the native
     * libraries unless initializeCore was set to false beforehand.
     */
    init {
        initialize()
    }

    private fun initializeAuthenticationManager() {
        _authenticationManager = AuthenticationManager()
        CoreArcGISRuntimeEnvironment.setAuthenticationManager(_authenticationManager.coreAuthenticationManager)
    }

    /**
     * Initializes the default temp directory for the ArcGIS Maps SDK to store temporary files created during the runtime lifecycle.
     * */
    private fun initializeTempDirectory() {
        // Create an arbitrary file to get the path of the system temp directory
        val tempFile = File.createTempFile("dummy", null)
        // The parent is read before the file is deleted. The file exists only to find the system
        // temp directory.
        val parentFile = tempFile.parentFile
        tempFile.delete()
        defaultTempFolder = parentFile!!

        CoreArcGISRuntimeEnvironment.setTempDirectory(defaultTempFolder.absolutePath)
    }

    /**
     * Loads the native libraries and initializes the core environment, once.
     */
    @JvmStatic
    @Synchronized
    public fun initialize() {
        // if we were not told to initialize the core, do nothing
        if (!initializeCore.get()) {
            // Returns before hasInitializationStarted is set, so a later call made after
            // initializeCore is re-enabled can still initialize.
            return
        }

        if (!hasInitializationStarted.getAndSet(true)) {
            if (!isInitialized) {
                initRuntimeLibs()
                try {
                    // Initialize the default temp directory for the package
                    initializeTempDirectory()

                    // Screen coordinates are given in pixels
                    CoreArcGISRuntimeEnvironment.setScreenCoordinateType(CoreScreenCoordinateType.PIXELS)
                    // Sets the platform helpers provider for the Android Maps SDK.
                    CoreArcGISRuntimeEnvironment.setPlatformHelpersProvider(PlatformHelpersProvider.corePlatformHelpersProvider)
                    initializeAuthenticationManager()

                } catch (e: IOException) {
                    // An IOException from creating the temp file surfaces as an unchecked
                    // RuntimeException.
                    throw RuntimeException(e)
                }

                isInitialized = true
            }
        }
    }

    // Invoked by the native runtime when an Arcade script writes a console message.
    @JvmStatic
    private fun onArcadeConsoleMessage(handle: Long, message: ByteArray?) {
        // If the handle yields no context, or the message is null, nothing is emitted.
        val coreContext =
            CoreArcadeConsoleMessageContext.createCoreArcadeConsoleMessageContextFromHandle(handle)
        coreContext?.use {
            if (message != null) {
                // tryEmit is used because this runs on a native callback and must not suspend.
                _arcadeConsoleMessage.tryEmit(
                    ArcadeConsoleMessageEvent(
                        ArcadeConsoleMessageContext(coreContext),
                        String(message, StandardCharsets.UTF_8)
                    )
                )
            }
        }
    }

    // Invoked by the native runtime when a request has to be executed.
    @JvmStatic
    private fun onRequestRequired(requestHandle: Long) {
        val request = CoreRequest.createFromHandle(requestHandle)
        scope.launch {
            rtcRequestHandler.handleRequest(request)
        }
    }

    /**
     * The API key used by the application; setting null clears it.
     */
    public var apiKey: ApiKey?
        get() {
            val apiKey = CoreArcGISRuntimeEnvironment.getAPIKey()
            return ApiKey.create(apiKey)
        }
        set(apiKey) {
            // A null key clears the API key in the core.
            CoreArcGISRuntimeEnvironment.setAPIKey(apiKey?.coreApiKey)
        }

    /**
     * Sets the license for the application.
     */
    @JvmStatic
    public fun setLicense(licenseInfo: LicenseInfo): LicenseResult {
        val coreLicenseResult = CoreArcGISRuntimeEnvironment.setLicenseInfo(licenseInfo.coreLicenseInfo)
        return LicenseResult.Factory.convertToPublic(coreLicenseResult)!!
    }

    /**
     * Sets the license for the application.
     *
     * @param licenseKey The license key
     * @param LicenseExtensions The license extensions
     */
    @JvmStatic
    public fun setLicense(licenseKey: LicenseKey, LicenseExtensions: List<LicenseKey> = emptyList()): LicenseResult {
        // An empty extension list uses the plain license call instead of passing an empty vector.
        val licenseResult = if (LicenseExtensions.isEmpty()) {
            CoreArcGISRuntimeEnvironment.setLicense(licenseKey.coreLicenseKey)
        } else {
            val vector = LicenseExtensions.toCoreVector()
            CoreArcGISRuntimeEnvironment.setLicenseWithExtensions(licenseKey.coreLicenseKey, vector)
        }

        return LicenseResult.Factory.convertToPublic(licenseResult)!!
    }

    /**
     * The license for the application.
     */
    public val license: License
        get() {
            // Throws NullPointerException if the core license cannot be converted.
            return License.Factory.convertToPublic(CoreArcGISRuntimeEnvironment.getLicense())!!
        }

    /**
     * The curve geometry mode used with services.
     */
    public var serviceCurveGeometryMode: ServiceCurveGeometryMode
        get() {
            return ServiceCurveGeometryMode.Factory.convertToPublic(CoreArcGISRuntimeEnvironment.getServiceCurveGeometryMode())
        }
        set(value) {
            CoreArcGISRuntimeEnvironment.setServiceCurveGeometryMode(value.coreServiceCurveGeometryMode)
        }

}
