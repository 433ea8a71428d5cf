package com.sytenix.data

import com.sytenix.Guid
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.exceptions.GeodatabaseException
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeodatabase
import com.sytenix.internal.jni.CoreTransactionStatusChangedCallbackListener
import com.sytenix.internal.kotlinextensions.throwIfNotIn
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.geodatabase.SyncModel
import com.sytenix.utilitynetworks.UtilityNetwork
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A geodatabase file that contains [GeodatabaseFeatureTable]s
 * (feature tables, annotation tables and dimension tables), domains and utility networks.
 */
public class Geodatabase internal constructor(coreGeodatabase: CoreGeodatabase, addToCache: Boolean) : Loadable {

  /**
   * Creates a new Geodatabase object. The constructor does not load the geodatabase.
   *
   * @param path the local filesystem path to the geodatabase.
   */
  public constructor(path: String) : this(CoreGeodatabase(path), true)

  /**
   * Load state, loading, retrying and cancelling are all delegated to this object.
   */
  private val loadableImpl = LoadableImplWithCore(coreGeodatabase)

  /**
   * Kept so other wrappers in this package can reach the underlying core geodatabase.
   */
  internal val coreGeodatabase: CoreGeodatabase = coreGeodatabase

  private var _domains: StateFlow<List<Domain>>? = null

  private var _geometryUsedInGeneration: Geometry? = null

  /**
   * Seeded from the core state so the flow holds the right value before the first callback.
   */
  private val _isInTransaction = MutableStateFlow(coreGeodatabase.inTransaction)

  /**
   * Each status change from the core object replaces the flow value; callers only see the
   * read-only view.
   */
  private val transactionStatusChangedCallbackListener = CoreTransactionStatusChangedCallbackListener { isInTransaction ->
    _isInTransaction.value = isInTransaction
  }

  /**
   * Gets an annotation table based on the service layer ID.
   */
  public fun getAnnotationTable(serviceLayerId: Long): GeodatabaseFeatureTable? =
    GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseAnnotationTableByServiceLayerId(serviceLayerId))

  /**
   * Gets a dimension table based on the service layer ID.
   */
  public fun getDimensionTable(serviceLayerId: Long): GeodatabaseFeatureTable? =
    GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseDimensionTableByServiceLayerId(serviceLayerId))

  /**
   * Gets a feature table based on the service layer ID.
   */
  public fun getFeatureTable(serviceLayerId: Long): GeodatabaseFeatureTable? =
    GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseFeatureTableByServiceLayerId(serviceLayerId))

  /**
   * Gets an annotation table based on the table name.
   */
  public fun getAnnotationTable(tableName: String): GeodatabaseFeatureTable? =
    GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseAnnotationTable(tableName))

  /**
   * Gets a dimension table based on the table name.
   */
  public fun getDimensionTable(tableName: String): GeodatabaseFeatureTable? =
    GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseDimensionTable(tableName))

  /**
   * Gets a feature table based on the table name.
   */
  public fun getFeatureTable(tableName: String): GeodatabaseFeatureTable? =
    GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseFeatureTable(tableName))

  /**
   * Begins a transaction for this Geodatabase.
   */
  public fun beginTransaction(): Result<Unit> = runCatching {
      // Failures of other exception types are passed to throwIfNotIn rather than simply returned
      // in the Result.
      coreGeodatabase.beginTransaction()
  }.throwIfNotIn(GeodatabaseException::class)

  /**
   * Cancels loading.
   */
  public override fun cancelLoad() {
    loadableImpl.cancelLoad()
  }

  /**
   * Closes the geodatabase.
   */
  public fun close() {
    coreGeodatabase.close()
  }

  /**
   * Commits the current transaction that was started by [beginTransaction].
   */
  public fun commitTransaction(): Result<Unit> = runCatching {
      // Commits the transaction opened by beginTransaction; failures follow the same throwIfNotIn
      // handling.
      coreGeodatabase.commitTransaction()
  }.throwIfNotIn(GeodatabaseException::class)

  /**
   * Creates a Domain on this geodatabase from a domain description.
   */
  public suspend fun createDomain(domainDescription: DomainDescription): Result<Domain> = Result.runCatching {
      // Starting the task and awaiting it are caught separately; a NullPointerException from
      // either !! in mapCatching becomes a failed Result rather than escaping.
      coreGeodatabase.createDomainAsync(domainDescription.coreDomainDescription)
  }.mapCatching { task ->
      CoreTaskWrapper.Factory.convertToPublic(task)!!.await { result ->
          Domain.Factory.convertToPublic(result.valueAsDomain)!!
      }
  }.onFailure { throwable ->
      if (throwable is CancellationException) throw throwable
  }

  /**
   * Creates a feature table on this geodatabase from a table description.
   */
  public suspend fun createTable(tableDescription: TableDescription): Result<GeodatabaseFeatureTable> =
    Result.runCatching {
      // Same pattern as createDomain: the task's value becomes the returned table, and
      // cancellation is rethrown.
      coreGeodatabase.createTableAsync(tableDescription.coreTableDescription)
    }.mapCatching { task ->
      CoreTaskWrapper.Factory.convertToPublic(task)!!.await { result ->
        GeodatabaseFeatureTable.Factory.convertToPublic(result.valueAsGeodatabaseFeatureTable)!!
      }
    }.onFailure { throwable ->
      if (throwable is CancellationException) throw throwable
    }

  /**
   * Deletes the domain with the provided name.
   */
  public suspend fun deleteDomain(domainName: String): Result<Unit> = Result.runCatching {
      // Awaiting only reports success or failure; no value is taken from the task.
      coreGeodatabase.deleteDomainAsync(domainName)
  }.mapCatching { task ->
      CoreTaskWrapper.Factory.convertToPublic(task)!!.await<Unit>()
  }.onFailure { throwable ->
      if (throwable is CancellationException) throw throwable
  }

  /**
   * Deletes the table with the provided name.
   */
  public suspend fun deleteTable(tableName: String): Result<Unit> = Result.runCatching {
      coreGeodatabase.deleteTableAsync(tableName)
  }.mapCatching { task ->
      CoreTaskWrapper.Factory.convertToPublic(task)!!.await<Unit>()
  }.onFailure { throwable ->
      if (throwable is CancellationException) throw throwable
  }

  /**
   * The feature tables containing geometry annotation.
   */
  public val annotationTables: List<GeodatabaseFeatureTable>
    get() = coreGeodatabase.geodatabaseAnnotationTables.convertToPublic()

  /**
   * The dimension tables containing dimensions.
   */
  public val dimensionTables: List<GeodatabaseFeatureTable>
    get() = coreGeodatabase.geodatabaseDimensionTables.convertToPublic()

  /**
   * The domains, if any, contained in the geodatabase.
   */
  public val domains: StateFlow<List<Domain>>
    get() {
      // Built on first access and reused, so every caller shares one flow over the core domain
      // list.
      if (_domains == null) {
        val coreDomains = coreGeodatabase.domains
        _domains = ObservableListFlow(coreDomains)
      }
      // Assigned just above when it was null.
      return _domains!!
    }

  /**
   * The feature tables.
   */
  public val featureTables: List<GeodatabaseFeatureTable>
    get() = coreGeodatabase.geodatabaseFeatureTables.convertToPublic()

  /**
   * The geometry used in generation.
   */
  public val geometryUsedInGeneration: Geometry?
    get() {
      // Only a non-null result is kept, so a geodatabase without a generation geometry queries the
      // core object on every access.
      if (_geometryUsedInGeneration == null) {
        _geometryUsedInGeneration = Geometry.Factory.convertToPublic(coreGeodatabase.generateGeodatabaseGeometry)
      }
      return _geometryUsedInGeneration
    }

  /**
   * The load status of this geodatabase.
   */
  public override val loadStatus: StateFlow<LoadStatus>
    get() = loadableImpl.loadStatus

  /**
   * The minimum server generation.
   */
  public val minServerGeneration: Long
    get() = coreGeodatabase.minServerGeneration

  /**
   * The path to the geodatabase file.
   */
  public val path: String
    get() = coreGeodatabase.path

  /**
   * The URL of the geodatabase service.
   */
  public val serviceUrl: String?
    get() = coreGeodatabase.serviceURL

  /**
   * The unique ID for the geodatabase.
   */
  public val syncId: Guid
    get() = Guid.Factory.convertToPublic(coreGeodatabase.syncId)!!

  /**
   * The SyncModel for the geodatabase.
   */
  public val syncModel: SyncModel
    get() = SyncModel.Factory.convertToPublic(coreGeodatabase.syncModel)

  /**
   * Gets a specific utility network based on the utility network name.
   */
  public fun getUtilityNetwork(utilityNetworkName: String): UtilityNetwork? =
    UtilityNetwork.Factory.convertToPublic(coreGeodatabase.getUtilityNetwork(utilityNetworkName))

  /**
   * The sequential list of [UtilityNetwork] objects stored in the geodatabase.
   */
  public val utilityNetworks: List<UtilityNetwork>
    get() = coreGeodatabase.utilityNetworks.convertToPublic()

  /**
   * Returns true if the geodatabase has any local edits.
   */
  public fun hasLocalEdits(): Boolean =
    coreGeodatabase.hasLocalEdits()

  /**
   * Returns true if the Geodatabase is currently in an active transaction.
   */
  public val isInTransaction: StateFlow<Boolean> = _isInTransaction.asStateFlow()

  /**
   * Returns true if the geodatabase is enabled for sync.
   */
  public val isSyncEnabled: Boolean
    get() = coreGeodatabase.isSyncEnabled

  /**
   * Loads the geodatabase.
   */
  public override suspend fun load(): Result<Unit> = loadableImpl.load()

  /**
   * Retries loading.
   */
  public override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

  /**
   * Rolls back the current transaction that was started by [beginTransaction].
   */
  public fun rollbackTransaction(): Result<Unit> = runCatching {
    // Rolls back the transaction opened by beginTransaction, with the same failure handling as
    // commitTransaction.
    coreGeodatabase.rollbackTransaction()
  }.throwIfNotIn(GeodatabaseException::class)

  /**
   * This block must stay below the property declarations: Kotlin runs initializers in source
   * order, so placed earlier it would register a listener that has not been assigned yet.
   */
  init {
    if (addToCache) {
      // Only the path constructor passes true, so a geodatabase opened by path is stored in
      // Factory against its core object.
      Factory.cache(coreGeodatabase, this)
    }
    // Registered last, once the flow and listener exist, so every later transaction change on the
    // core object reaches isInTransaction.
    coreGeodatabase.setTransactionStatusChangedCallback(transactionStatusChangedCallbackListener)
  }

  /**
   * Passes the internal constructor by reference, so wrappers created here go through the same
   * init block.
   */
  internal object Factory : WrapperCachingFactory<CoreGeodatabase, Geodatabase>(::Geodatabase)

  public companion object {
    /**
     * Creates a geodatabase at the given path.
     *
     * @param path the local filesystem path to the geodatabase.
     */
    public suspend fun create(path: String): Result<Geodatabase> = Result.runCatching {
      // Any failure, including a null conversion caught by the !!, becomes a failed Result; only
      // CancellationException is rethrown so coroutine cancellation still propagates.
      CoreTaskWrapper.Factory.convertToPublic(com.sytenix.internal.jni.CoreGeodatabase.createAsync(path))!!.await { result ->
          Geodatabase.Factory.convertToPublic(result.valueAsGeodatabase)!!
      }
    }.onFailure { throwable ->
      if (throwable is CancellationException) throw throwable
    }
  }
}
