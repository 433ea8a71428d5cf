package com.sytenix.geotriggers

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeotriggerNotificationInfo
import com.sytenix.location.Location

/**
 * An object emitted by the [GeotriggerMonitor.notifications] flow when a [GeotriggerMonitor]
 * notification event occurs.
 */
sealed class GeotriggerNotificationInfo {

    /**
     * Internal type that identifies the specific type of this object.
     */
    internal val objectType: GeotriggerNotificationInfoType
        get() = GeotriggerNotificationInfoType.Factory.convertToPublic(coreGeotriggerNotificationInfo.objectType)

    /**
     * Initializes a GeotriggerNotificationInfo wrapping [CoreGeotriggerNotificationInfo].
     */
    protected constructor(coreGeotriggerNotificationInfo: CoreGeotriggerNotificationInfo) {
        // The property is declared below but assigned here; getters such as [objectType] read it,
        // so subclasses must pass the core object through this constructor.
        this.coreGeotriggerNotificationInfo = coreGeotriggerNotificationInfo
    }

    /**
     * The internal object wrapped by this [GeotriggerNotificationInfo].
     */
    internal val coreGeotriggerNotificationInfo: CoreGeotriggerNotificationInfo

    /**
     * The [GeotriggerMonitor] that generated this notification.
     */
    val geotriggerMonitor: GeotriggerMonitor
        get() {
            // Converted once and cached; the `!!` makes a null monitor conversion throw on first
            // read.
            return _geotriggerMonitor
                ?: GeotriggerMonitor.Factory.convertToPublic(coreGeotriggerNotificationInfo.geotriggerMonitor)!!
                    .also { _geotriggerMonitor = it }
        }

    /**
     * The backing property for [geotriggerMonitor], loaded lazily.
     */
    private var _geotriggerMonitor: GeotriggerMonitor? = null

    /**
     * The latest device location at the time of the notification.
     */
    val feedLocation: Location
        get() {
            // Converted once and kept, unlike [actions], which converts the core list again on
            // every read.
            return _feedLocation
                ?: Location.Factory.convertToPublic(coreGeotriggerNotificationInfo.feedLocation)!!
                    .also { _feedLocation = it }
        }

    /**
     * The backing property for [feedLocation], loaded lazily.
     */
    private var _feedLocation: Location? = null

    /**
     * The list of actions for the current notification event.
     */
    val actions: List<String>
        get() = coreGeotriggerNotificationInfo.actions.convertToPublic()

    /**
     * The `entityId` of the entity that raised the [GeotriggerMonitor] notification event.
     */
    val feedEntityId: String
        get() = coreGeotriggerNotificationInfo.feedEntityId

    /**
     * A message describing what occurred with the current notification event.
     */
    val message: String
        get() = coreGeotriggerNotificationInfo.message

    /**
     * The user-defined map of field name - field value pairs.
     */
    val messageProperties: Map<String, Any>
        get() = _messageProperties ?: coreGeotriggerNotificationInfo.messageProperties.convertToPublic<String, Any>()
            .also { _messageProperties = it }

    /**
     * The backing property for [messageProperties], loaded lazily.
     */
    private var _messageProperties: MutableDictionaryImpl<String, Any>? = null

    /**
     * Builds the subclass that matches the core object's type.
     */
    internal object Factory : GeotriggerNotificationInfoFactory()
}
