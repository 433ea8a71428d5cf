package com.sytenix.tasks.networkanalysis

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.ArcGISEnvironment
import com.sytenix.LoadableImplWithCore
import com.sytenix.Loadable
import com.sytenix.ResourceProvider
import com.sytenix.Resourceable
import com.sytenix.ResourceableImpl
import com.sytenix.checkApplicationContext
import com.sytenix.data.TransportationNetworkDataset
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreClosestFacilityTask
import com.sytenix.internal.wrapping.WrappingFactory

import java.util.concurrent.CancellationException

/**
 * A [Loadable] network analysis task that solves the closest facility problem, finding routes
 * between a set of incidents and a set of facilities.
 */
public class ClosestFacilityTask internal constructor(
    internal val coreClosestFacilityTask: CoreClosestFacilityTask
) : ApiKeyResource by ApiKeyResourceImpl(coreClosestFacilityTask),
    Loadable by LoadableImplWithCore(coreClosestFacilityTask),
    Resourceable by ResourceableImpl(coreClosestFacilityTask) {

    /**
     * Every public constructor delegates to the primary one, so this block runs for each way a
     * task is created. It runs after the delegated resource and loading helpers are built.
     */
    init {
        // The context check comes first, so a missing application context fails construction
        // before any provider is set on the core task.
        ArcGISEnvironment.checkApplicationContext()
        // Every task gets the shared resource provider, whichever source it was built from.
        coreClosestFacilityTask.setResourceProvider(ResourceProvider.coreResourceProvider)
    }

    /**
     * Creates a closest facility task using a local database and network name.
     *
     * @param pathToDatabase The path to a transportation network dataset resource
     * @param networkName the name of a transportation network dataset within the resource.
     */
    public constructor(pathToDatabase: String, networkName: String) : this(
        CoreClosestFacilityTask(pathToDatabase, networkName)
    )

    /**
     * Creates a closest facility task using a transportation network dataset.
     */
    public constructor(dataset: TransportationNetworkDataset) : this(
        CoreClosestFacilityTask(dataset.coreTransportationNetworkDataset)
    )

    /**
     * Creates a closest facility task using a URL.
     */
    public constructor(url: String) : this(CoreClosestFacilityTask(url))

    /**
     * This wraps an existing core task through the primary constructor, so the init block also
     * runs for wrapped tasks.
     */
    internal object Factory :
        WrappingFactory<CoreClosestFacilityTask, ClosestFacilityTask>(::ClosestFacilityTask)

    /**
     * Generates default parameter values from the task. You can then adjust the parameters
     * as needed and use them as input to the [solveClosestFacility] method.
     */
    public suspend fun createDefaultParameters(): Result<ClosestFacilityParameters> = runCatching {
        // A null wrapper or null parameters throws NullPointerException, which runCatching turns
        // into a failed Result rather than a crash.
        CoreTaskWrapper.Factory.convertToPublic(coreClosestFacilityTask.createDefaultParametersAsync())!!.await { coreElement ->
            ClosestFacilityParameters.Factory.convertToPublic(coreElement.valueAsClosestFacilityParameters)!!
        }
    }.onFailure { throwableAsCancellationException ->
        // Cancellation is propagated instead of being returned as a failure
        if (throwableAsCancellationException is CancellationException) {
            // runCatching catches every Throwable, including coroutine cancellation. Rethrowing it
            // lets the caller's cancellation go on instead of coming back as an ordinary failure.
            throw throwableAsCancellationException
        }
    }

    /**
     * Only non-null task info is cached, so a null from the core is asked for again on every read.
     */
    private var _closestFacilityTaskInfo: ClosestFacilityTaskInfo? = null

    /**
     * General information describing the closest facility task.
     */
    public val closestFacilityTaskInfo: ClosestFacilityTaskInfo?
        get() = _closestFacilityTaskInfo
            ?: ClosestFacilityTaskInfo.Factory.convertToPublic(coreClosestFacilityTask.closestFacilityTaskInfo)
                .also { _closestFacilityTaskInfo = it }

    /**
     * A null dataset is not cached; each read asks the core again.
     */
    private var _transportationNetworkDataset: TransportationNetworkDataset? = null

    /**
     * The transportation network dataset associated with the task.
     */
    public val transportationNetworkDataset: TransportationNetworkDataset?
        get() = _transportationNetworkDataset
            ?: TransportationNetworkDataset.Factory.convertToPublic(coreClosestFacilityTask.transportationNetworkDataset)
                .also { _transportationNetworkDataset = it }

    /**
     * The URL of the remote closest facility task service.
     */
    public val url: String
        get() = coreClosestFacilityTask.url

    /**
     * Solves the closest facility problem for the parameters specified.
     */
    public suspend fun solveClosestFacility(closestFacilityParameters: ClosestFacilityParameters): Result<ClosestFacilityResult> = runCatching {
        // The parameters' core object goes to the core task. A null wrapper or result turns into a
        // failed Result through the non-null assertions.
        CoreTaskWrapper.Factory.convertToPublic(
            coreClosestFacilityTask.solveClosestFacilityAsync(closestFacilityParameters.coreClosestFacilityParameters)
        )!!
            .await { coreElement ->
                ClosestFacilityResult.Factory.convertToPublic(coreElement.valueAsClosestFacilityResult)!!
            }
    }.onFailure { throwableAsCancellationException ->
        // Cancellation is propagated instead of being returned as a failure
        if (throwableAsCancellationException is CancellationException) {
            // This rethrows cancellation for the same reason as in createDefaultParameters.
            throw throwableAsCancellationException
        }
    }
}
