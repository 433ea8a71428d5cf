package com.sytenix.mapping.layers

/**
 * A layer whose content can be refreshed from its service.
 */
public interface Refreshable
