/*
 * Walks a throwable's cause chain and reports whether any link's runtime class matches one of the
 * given classes. isCausedBy turns on subclass matching, and containsCause checks one link per loop
 * pass until a match, a null cause or a self-cause stops it.
 */
package com.evmevel.allvideodownloader

class ExceptionUtils {
    companion object {
        @JvmStatic
        fun isCausedBy(e: Throwable?, vararg causesToCheck: Class<*>): Boolean {
            return containsCause(e, true, *causesToCheck)
        }

        fun containsCause(
            e: Throwable?,
            checkSubclasses: Boolean,
            vararg causesToCheck: Class<*>
        ): Boolean {
            var throwable = e
            var causesToCheckRef = causesToCheck
            while (true) {
                // Reached for a null e or at the end of the chain.
                if (throwable == null) return false

                for (causeToCheck in causesToCheckRef) {
                    // With subclass matching, a check for Exception matches an IOException link.
                    // Without it, only the exact class matches.
                    if (checkSubclasses) {
                        if (causeToCheck.isAssignableFrom(throwable::class.java)) {
                            return true
                        }
                    } else {
                        if (causeToCheck == throwable::class.java) return true
                    }
                }

                val newThrowable = throwable.cause
                val newCausesToCheck = causesToCheckRef.clone()

                // A throwable that is its own cause ends the chain
                throwable = if (throwable === newThrowable) {
                    return false
                } else {
                    newThrowable
                }
                causesToCheckRef = newCausesToCheck
            }
        }
    }
}
