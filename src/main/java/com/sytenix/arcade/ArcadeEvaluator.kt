package com.sytenix.arcade

import androidx.activity.h_2
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.data.FeatureTable
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcadeEvaluator
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * An evaluator that computes the result of an Arcade expression for the given profile variables.
 */
public class ArcadeEvaluator public constructor(coreArcadeEvaluator: CoreArcadeEvaluator) :
    Loadable {

    internal val coreArcadeEvaluator: CoreArcadeEvaluator
    /**
     * Load, retry, cancel and status all go through this helper, which wraps the same core object
     * as coreArcadeEvaluator.
     */
    private val loadableImpl = LoadableImplWithCore(coreArcadeEvaluator)
    /**
     * Holds the expression wrapper once known: set by the secondary constructor, or filled on the
     * first read of expression.
     */
    private var _expression: ArcadeExpression? = null

    init {
        this.coreArcadeEvaluator = coreArcadeEvaluator
    }

    /**
     * Wraps a CoreArcadeEvaluator in the public ArcadeEvaluator.
     */
    internal object Factory : WrappingFactory<CoreArcadeEvaluator, ArcadeEvaluator>({
        ArcadeEvaluator(it)
    })

    /**
     * Creates an Arcade evaluator.
     *
     * @param expression The Arcade expression to compile and run.
     * @param profile The Arcade profile to use to compile and run the expression.
     */
    public constructor(expression: ArcadeExpression, profile: ArcadeProfile) : this(
        CoreArcadeEvaluator(
            expression.coreArcadeExpression,
            profile.coreArcadeProfile
        )
    ) {
        // Keeps the caller's own expression object, so expression returns that instance instead of
        // wrapping the core expression again.
        _expression = expression
    }

    /**
     * Gets a list of attributes associated with [variableName], which can be used in [expression].
     *
     * @param variableName The name of the profile variable.
     * @param attributeNameSource The feature table to get attribute names from.
     */
    public suspend fun getAttributes(
        variableName: String,
        attributeNameSource: FeatureTable
    ): Result<List<String>> {
        val result = runCatching {
            // A null from the conversion makes the !! throw inside runCatching, so the caller gets
            // a failed Result rather than a crash.
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreArcadeEvaluator.getAttributesUsingFeatureTableAsync(
                    variableName,
                    attributeNameSource.coreFeatureTable
                )
            )!!
            // A cast failure here also stays inside runCatching and becomes a failed Result.
            wrapper.await { h_2.n("coreElement", it) } as List<String>
        }
        // Cancellation is passed on to the caller instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Gets a list of attributes associated with [variableName], which can be used in [expression].
     *
     * @param variableName The name of the profile variable.
     * @param attributeNameSource The geoelement to get attribute names from.
     */
    public suspend fun getAttributes(
        variableName: String,
        attributeNameSource: GeoElement
    ): Result<List<String>> {
        val result = runCatching {
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreArcadeEvaluator.getAttributesUsingGeoElementAsync(
                    variableName,
                    attributeNameSource.coreElement
                )
            )!!
            wrapper.await { h_2.n("coreElement", it) } as List<String>
        }
        // Cancellation is passed on to the caller instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Gets a boolean indicating whether the evaluator is stable.
     */
    public fun isStable(): Boolean = coreArcadeEvaluator.isStable


    override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    /**
     * Evaluates the expression in the given environment and returns a result.
     *
     * @param profileVariables The key-value pairs that represent the profile variables and their values inside of the expression.
     */
    public suspend fun evaluate(profileVariables: Map<String, Any?>): Result<ArcadeEvaluationResult> {
        val result = runCatching {
            // Profile variable names become string keys and values become variants, so values may
            // be of any type, including null.
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreArcadeEvaluator.evaluateAsync(
                    profileVariables.createCoreDictionary(
                        CoreElementType.STRING,
                        CoreElementType.VARIANT
                    )
                )
            )!!
            wrapper.await {
                // A null converted result throws inside runCatching and is returned as a failure.
                ArcadeEvaluationResult.Factory.convertToPublic(it.valueAsArcadeEvaluationResult)!!
            } as ArcadeEvaluationResult
        }
        // Cancellation is passed on to the caller instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    public val expression: ArcadeExpression
        get() = _expression ?: ArcadeExpression.Factory.convertToPublic(coreArcadeEvaluator.expression)!!.also {
            this._expression = it
        }

    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * Wrapped again on every read; nothing is cached here, unlike expression.
     */
    public val profile: ArcadeProfile
        get() = ArcadeProfile.Factory.convertToPublic(coreArcadeEvaluator.profile)

    public val profileVariablesUsed: List<String>
        get() = coreArcadeEvaluator.profileVariablesUsed.convertToPublic()

    /**
     * A load failure comes back as a failed Result, and progress can be watched through
     * loadStatus.
     */
    public override suspend fun load(): Result<Unit> {
        return loadableImpl.load()
    }

    public override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }
}
