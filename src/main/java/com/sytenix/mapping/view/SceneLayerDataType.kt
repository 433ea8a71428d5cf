package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSceneLayerDataType

/**
 * Identifies the content types of the scene layer.
 *
 */
public sealed class SceneLayerDataType(
  internal val coreSceneLayerDataType: CoreSceneLayerDataType
) {

    /**
     * The content type is unknown.
     *
     */
    public object Unknown : SceneLayerDataType(CoreSceneLayerDataType.UNKNOWN)

    /**
     * The layer contains 3D objects.
     *
     */
    public object SceneObject : SceneLayerDataType(CoreSceneLayerDataType.SCENEOBJECT)

    /**
     * The layer contains points.
     *
     */
    public object Point : SceneLayerDataType(CoreSceneLayerDataType.POINT)

    /**
     * The layer contains an integrated mesh.
     *
     */
    public object IntegratedMesh : SceneLayerDataType(CoreSceneLayerDataType.INTEGRATEDMESH)

    internal object Factory {

        /**
         * Returns the supported sealed class type variant for the specified core value.
         *
         */
        fun convertToPublic(coreSceneLayerDataType: CoreSceneLayerDataType) : SceneLayerDataType {
            // The when has no else branch, so a new core value breaks compilation until mapped
            // here. Within this class, Point refers to the nested object, not the geometry Point.
            // The results are singletons.
            return when (coreSceneLayerDataType) {
                CoreSceneLayerDataType.UNKNOWN -> Unknown
                CoreSceneLayerDataType.SCENEOBJECT -> SceneObject
                CoreSceneLayerDataType.POINT -> Point
                CoreSceneLayerDataType.INTEGRATEDMESH -> IntegratedMesh
            }
        }
    }
}
