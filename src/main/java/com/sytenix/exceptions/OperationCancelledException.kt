package com.sytenix.exceptions

/**
 * Error thrown when an operation is canceled.
 *
 * @param message the error message
 */
public class OperationCancelledException(message: String) : Exception(message)
