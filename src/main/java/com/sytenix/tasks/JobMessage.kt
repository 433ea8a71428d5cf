package com.sytenix.tasks

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreJobMessage
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * A class to represent a context-specific message that is optionally
 *  generated during the execution of a job.
 */
public class JobMessage(
    internal val coreJobMessage: CoreJobMessage,
) {
    /**
     * The information content of the message.
     */
    public val message: String
        get() = coreJobMessage.message

    /**
     * The severity of the message: information, warning, or error.
     */
    public val severity: JobMessageSeverity
        get() = JobMessageSeverity.Factory.convertToPublic(coreJobMessage.severity)

    /**
     * The source of the message: the service or the client.
     */
    public val source: JobMessageSource
        get() = JobMessageSource.Factory.convertToPublic(coreJobMessage.source)

    /**
     * Holds no value until timestamp is first read. The isInitialized check below depends on
     * lateinit leaving it unset until then.
     */
    private lateinit var _timestamp: Instant

    /**
     * The time when the message was generated.
     */
    public val timestamp: Instant
        get() {
            // Converted once on first access and cached afterwards.
            if (!::_timestamp.isInitialized) {
                _timestamp = coreJobMessage.timestamp.instant
            }
            return _timestamp
        }

    /**
     * Creates the public wrapper from a CoreJobMessage by calling the primary constructor.
     */
    internal object Factory : WrappingFactory<CoreJobMessage, JobMessage>(::JobMessage)
}
