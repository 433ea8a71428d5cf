package com.sytenix.mapping.labeling

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.jni.CoreArcadeLabelExpression
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A [LabelExpression] whose label text is computed by an Arcade expression.
 *
 * ## See Also
 * - [LabelExpression]
 */
public class ArcadeLabelExpression internal constructor(
    internal val coreArcadeLabelExpression: CoreArcadeLabelExpression
) : LabelExpression(coreArcadeLabelExpression) {

    /**
     * Creates a label expression from an [ArcadeExpression].
     */
    public constructor(arcadeExpression: ArcadeExpression) : this(
        CoreArcadeLabelExpression(arcadeExpression.coreArcadeExpression)
    )

    /**
     * Creates a label expression from an Arcade expression string.
     * @param arcadeString the Arcade expression string.
     */
    public constructor(arcadeString: String = "") : this(CoreArcadeLabelExpression(arcadeString))

    /**
     * Retrieves a copy of this [ArcadeLabelExpression].
     */
    override fun clone(): ArcadeLabelExpression {
        // The cast narrows the core copy to its arcade type so the factory can wrap it as an
        // ArcadeLabelExpression. The !! throws instead of returning null.
        return (coreArcadeLabelExpression.clone() as CoreArcadeLabelExpression)
            .let { Factory.convertToPublic(it)!! }
    }

    /**
     * @suppress
     */
    internal object Factory : WrappingFactory<CoreArcadeLabelExpression, ArcadeLabelExpression>(
        ::ArcadeLabelExpression
    )

}
