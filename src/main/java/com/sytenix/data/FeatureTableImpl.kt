package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureTable

/**
 * This class is used only for base feature-tables.
 */
internal class FeatureTableImpl(coreFeatureTable: CoreFeatureTable, addToCache: Boolean) :
    FeatureTable(coreFeatureTable, addToCache)
