package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreDirectionMessage
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The Text and DirectionMessageType for various direction events
 * that occur while traversing a route.
 */
public class DirectionMessage internal constructor(internal val coreDirectionMessage: CoreDirectionMessage) {

    /**
     * The message text for this message to be displayed.
     */
    public val text: String
        get() = coreDirectionMessage.text

    /**
     * The type of message. This can be used to organize or group messages.
     */
    public val type: DirectionMessageType
        get() = DirectionMessageType.Factory.convertToPublic(coreDirectionMessage.type)

    /**
     * Builds wrappers through the internal constructor from a CoreDirectionMessage.
     */
    public object Factory : WrappingFactory<CoreDirectionMessage, DirectionMessage>(::DirectionMessage)
}

/**
 * Creates a new CoreElement from the wrapped message on every access. Nothing is stored between
 * calls.
 */
internal val DirectionMessage.coreElementForDirectionMessage: CoreElement
    get() = CoreElement.fromDirectionMessage(coreDirectionMessage)
