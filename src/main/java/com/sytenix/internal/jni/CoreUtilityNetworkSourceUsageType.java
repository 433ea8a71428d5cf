package com.sytenix.internal.jni;

/**
 * A source usage type for the UtilityNetworkSource class.
 */
public enum CoreUtilityNetworkSourceUsageType {

	/**
	 * Device feature.
	 */
	DEVICE(0),

	/**
	 * Junction feature that connects to Edge features.
	 */
	JUNCTION(1),

	/**
	 * Edge feature that delimits a span between connected Junction features in the
	 * network.
	 */
	LINE(2),

	/**
	 * An Assembly is a many-to-many relationship that associates Asset Group and
	 * Asset Type values on Device and Junction features to Line features
	 * identifying the Junctions connected to the Line.
	 */
	ASSEMBLY(3),

	/**
	 * Edge feature that delimits a span between connected Junction features in the
	 * Subnetwork.
	 */
	SUBNETLINE(4),

	/**
	 * Junction feature that delimits the span between the Edge features in the
	 * Structure.
	 */
	STRUCTUREJUNCTION(5),

	/**
	 * A line feature that represents the structure of a network.
	 */
	STRUCTURELINE(6),

	/**
	 * A boundary feature that represents the boundary of a structure.
	 */
	STRUCTUREBOUNDARY(7),

	/**
	 * A point-based feature that represents assets where connectivity can occur.
	 * Junction object features are similar to, but more flexible than traditional
	 * Junction Network features. They share the same tier as Junction Network
	 * features and can be assigned a Tier in the UtilityNetworkDefinition.
	 */
	JUNCTIONOBJECT(8),

	/**
	 * A line-based feature that represents assets where connectivity can occur. Edge
	 * object features are similar to, but more flexible than traditional Subnetwork
	 * Line Network features. They share the same tier as Subnetwork Line Network
	 * features and can be assigned a Tier in the UtilityNetworkDefinition.
	 */
	EDGEOBJECT(9),

	/**
	 * A point-based feature that represents the structure of a network.
	 */
	STRUCTUREJUNCTIONOBJECT(10),

	/**
	 * A line-based feature that represents the structure of a network.
	 */
	STRUCTUREEDGEOBJECT(11);

	/**
	 * Twelve codes, 0 to 11, matching declaration order. Lookups compare this field rather than
	 * using ordinal(), so a constant inserted mid-list with its own explicit code leaves existing
	 * codes unchanged.
	 */
	private final int mValue;

	CoreUtilityNetworkSourceUsageType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * Linear scan over values(). Any code outside 0 to 11 throws UnsupportedOperationException
	 * rather than returning null. The first match wins, so a duplicated code would hide the later
	 * constant.
	 */
	public static CoreUtilityNetworkSourceUsageType fromValue(int value) {
		CoreUtilityNetworkSourceUsageType element = null;
		CoreUtilityNetworkSourceUsageType[] values = CoreUtilityNetworkSourceUsageType.values();

		for (CoreUtilityNetworkSourceUsageType value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUtilityNetworkSourceUsageType.values()");
		}

		return element;
	}
}
