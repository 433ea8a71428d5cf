package com.sytenix.arcade

/**
 * An event fired from the console function within a script.
 * Console log messages are fired in the form of this event, containing the context and message contents.
 */
public data class ArcadeConsoleMessageEvent(
  val context: ArcadeConsoleMessageContext,
  val message: String
)
