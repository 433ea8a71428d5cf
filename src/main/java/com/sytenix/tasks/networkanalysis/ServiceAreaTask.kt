package com.sytenix.tasks.networkanalysis

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.ArcGISEnvironment
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.ResourceProvider
import com.sytenix.Resourceable
import com.sytenix.ResourceableImpl
import com.sytenix.checkApplicationContext
import com.sytenix.data.TransportationNetworkDataset
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreServiceAreaTask
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * A task that computes the area reachable from or to a location on a network.
 *
 * The task works with either a [TransportationNetworkDataset] or an ArcGIS REST service.
 */
public class ServiceAreaTask internal constructor(
    internal val coreServiceAreaTask: CoreServiceAreaTask
) : ApiKeyResource by ApiKeyResourceImpl(coreServiceAreaTask),
    Loadable by LoadableImplWithCore(coreServiceAreaTask),
    Resourceable by ResourceableImpl(coreServiceAreaTask) {

    /**
     * Constructs a [ServiceAreaTask] with a transportation network dataset in a geodatabase.
     * @param pathToDatabase The path to the geodatabase file.
     * @param networkName The name of the network dataset in the geodatabase.
     */
    public constructor(pathToDatabase: String, networkName: String) : this(
        CoreServiceAreaTask(pathToDatabase, networkName)
    )


    /**
     * Constructs a [ServiceAreaTask] with a [TransportationNetworkDataset].
     */
    public constructor(
        dataset: TransportationNetworkDataset
    ) : this(CoreServiceAreaTask(dataset.coreTransportationNetworkDataset))

    /**
     * Constructs a [ServiceAreaTask] with a service URL.
     *
     * @param url the URL of the ArcGIS REST service to be used for the task
     */
    public constructor(url: String) : this(
        CoreServiceAreaTask(url)
    )

    /**
     * This runs for every public constructor, since each one delegates to the primary constructor.
     * The context check comes first, so a missing application context fails before the core gets
     * its resource provider.
     */
    init {
        ArcGISEnvironment.checkApplicationContext()
        coreServiceAreaTask.setResourceProvider(ResourceProvider.coreResourceProvider)
    }


    /**
     * Creates the default parameters for the task.
     * Cancellation is rethrown rather than returned as a failure.
     */
    public suspend fun createDefaultParameters(): Result<ServiceAreaParameters> =
        runCatching {
            // A null wrapper or a null converted value makes the !! throw. runCatching turns that
            // into a failed Result. A CancellationException is rethrown instead, so coroutine
            // cancellation still propagates to the caller.
            CoreTaskWrapper.Factory.convertToPublic(coreServiceAreaTask.createDefaultParametersAsync())!!
                .await { coreElement ->
                    ServiceAreaParameters.Factory.convertToPublic(coreElement.valueAsServiceAreaParameters)!!
                }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Only a non-null info is cached. While the core returns null, every call queries and converts
     * again.
     */
    private var cachedServiceAreaTaskInfo: ServiceAreaTaskInfo? = null

    /**
     * Gets info about a network analysis service area task. The task can be specified by a service URL or local network dataset.
     */
    public fun getServiceAreaTaskInfo(): ServiceAreaTaskInfo? {
        return cachedServiceAreaTaskInfo ?: ServiceAreaTaskInfo.Factory.convertToPublic(
            coreServiceAreaTask.getServiceAreaTaskInfo()
        ).also {
            cachedServiceAreaTaskInfo = it
        }
    }

    /**
     * Same caching rule: a null dataset, as for a URL-based task, is looked up again on each call.
     */
    private var cachedTransportationNetworkDataset: TransportationNetworkDataset? = null

    /**
     * Gets the network dataset that was used to initialize the task.
     */
    public fun getTransportationNetworkDataset(): TransportationNetworkDataset? {
        return cachedTransportationNetworkDataset ?: TransportationNetworkDataset.Factory.convertToPublic(
            coreServiceAreaTask.getTransportationNetworkDataset()
        ).also {
            cachedTransportationNetworkDataset = it
        }
    }

    /**
     * Gets the URL of ArcGIS REST service to be used for the task.
     */
    public fun getUrl(): String? {
        // Not cached; this reads the core value on each call.
        return coreServiceAreaTask.getURL()
    }

    /**
     * Solves the service area with the given parameters.
     * Cancellation is rethrown rather than returned as a failure.
     */
    public suspend fun solveServiceArea(
        serviceAreaParameters: ServiceAreaParameters
    ): Result<ServiceAreaResult> =
        runCatching {
            // The parameters' core object goes straight to the core. Failure and cancellation
            // handling match createDefaultParameters: the !! failures become a failed Result, and
            // cancellation is rethrown.
            CoreTaskWrapper.Factory.convertToPublic(coreServiceAreaTask.solveServiceAreaAsync(serviceAreaParameters.coreServiceAreaParameters))!!
                .await { coreElement ->
                    ServiceAreaResult.Factory.convertToPublic(coreElement.valueAsServiceAreaResult)!!
                }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Wraps core service area tasks in [ServiceAreaTask].
     */
    internal object Factory : WrappingFactory<CoreServiceAreaTask, ServiceAreaTask>(
        ::ServiceAreaTask
    )
}
