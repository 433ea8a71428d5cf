package app.imageloader

/**
 * Function reference to [System.currentTimeMillis].
 */
internal val currentTimeMillis: () -> Long = System::currentTimeMillis
