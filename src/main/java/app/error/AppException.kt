/*
 * Message-only error type; it extends Throwable directly, so catching Exception will not catch it.
 */
package app.error

class AppException(message: String) : Throwable(message)
