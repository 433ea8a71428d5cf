package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreOriginCameraChangedCallbackListener
import com.sytenix.internal.jni.CoreTransformationMatrixCameraController
import com.sytenix.internal.jni.CoreTranslationFactorChangedCallbackListener
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A camera controller that uses a transformation matrix and a camera to
 * define the view within a scene.
 */
public class TransformationMatrixCameraController internal constructor(
    internal val coreTransformationMatrixCameraController: CoreTransformationMatrixCameraController
) : CameraController(coreTransformationMatrixCameraController) {

    /**
     * Constructs a default instance of this type.
     */
    public constructor() : this(CoreTransformationMatrixCameraController())

    /**
     * Constructs an instance with the given [originCamera].
     *
     * @param originCamera the camera's initial position
     */
    public constructor(originCamera: Camera) : this(CoreTransformationMatrixCameraController(originCamera.coreCamera))

    private val _originCamera: MutableStateFlow<Camera> =
        MutableStateFlow(Camera.Factory.convertToPublic(coreTransformationMatrixCameraController.getOriginCamera())!!)

    /**
     * The origin camera that [transformationMatrix] uses to translate and rotate the
     * view.
     */
    public val originCamera: StateFlow<Camera> = _originCamera.asStateFlow()
    /**
     * The listener ignores any callback arguments and re-reads the origin camera from the core.
     * The flow then reflects the core's current value.
     */
    private val originCameraChangedCallbackListener: CoreOriginCameraChangedCallbackListener =
        CoreOriginCameraChangedCallbackListener {
            _originCamera.value = Camera.Factory.convertToPublic(coreTransformationMatrixCameraController.getOriginCamera())!!
        }

    /**
     * The distance from the eyepoint at which to clip. In other words, this is the
     * near clip plane.
     */
    public var clippingDistance: Double?
        get() = if (coreTransformationMatrixCameraController.getClippingDistance()
                .lte(0.0) || coreTransformationMatrixCameraController.getClippingDistance()
                .isNaN()
        ) null else coreTransformationMatrixCameraController.getClippingDistance()
        set(value) {
            // Null, NaN and negative values are stored as 0.0. The getter maps 0.0 or less and NaN
            // back to null, so setting -5.0 or 0.0 reads back as null.
            coreTransformationMatrixCameraController.setClippingDistance(if (value != null && !value.isNaN() && value >= 0.0) {
                value
            } else 0.0)
        }

    /**
     * This transformation matrix uses [originCamera] to translate and rotate the
     * view.
     */
    public var transformationMatrix: TransformationMatrix
        get() = _transformationMatrix ?: run {
            // The first read fetches the matrix from the core and caches it. Later reads return
            // the cached wrapper without asking the core again.
            TransformationMatrix.Factory.convertToPublic(coreTransformationMatrixCameraController.getTransformationMatrix())!!
                .also { _transformationMatrix = it }
        }
        set(value) {
            // The cache is updated before the core, so the getter returns this same instance
            // afterwards.
            _transformationMatrix = value
            coreTransformationMatrixCameraController.setTransformationMatrix(value.coreTransformationMatrix)
        }

    /**
     * Null until transformationMatrix is first read or set.
     */
    private var _transformationMatrix: TransformationMatrix? = null

    private val _translationFactor: MutableStateFlow<Double> =
        MutableStateFlow(coreTransformationMatrixCameraController.getTranslationFactor())

    /**
     * A factor used to translate world coordinates.
     */
    public val translationFactor: StateFlow<Double> = _translationFactor.asStateFlow()
    private val translationFactorChangedCallbackListener: CoreTranslationFactorChangedCallbackListener =
        CoreTranslationFactorChangedCallbackListener {
            _translationFactor.value =
                coreTransformationMatrixCameraController.getTranslationFactor()
        }

    /**
     * This block runs after every property initializer above, so both flows exist before the core
     * can invoke a callback. Registering earlier could let a callback write to a flow that is
     * still null.
     */
    init {
        coreTransformationMatrixCameraController.setOriginCameraChangedCallback(
            originCameraChangedCallbackListener
        )
        coreTransformationMatrixCameraController.setTranslationFactorChangedCallback(
            translationFactorChangedCallbackListener
        )
    }

    /**
     * Sets the [originCamera] for the controller.
     */
    public fun setOriginCamera(originCamera: Camera) {
        // Only the core is written here. originCamera changes through
        // originCameraChangedCallbackListener.
        coreTransformationMatrixCameraController.setOriginCamera(originCamera.coreCamera)
    }

    /**
     * Sets the [translationFactor] for the controller.
     */
    public fun setTranslationFactor(translationFactor: Double) {
        // Only the core is written here. translationFactor changes through
        // translationFactorChangedCallbackListener.
        coreTransformationMatrixCameraController.setTranslationFactor(translationFactor)
    }

    public object Factory : WrappingFactory<CoreTransformationMatrixCameraController, TransformationMatrixCameraController>(
        ::TransformationMatrixCameraController
    )
}
