/*
 * Suspends until a Play services Task finishes and returns its result. A task that has already
 * completed is handled without suspending: its exception is rethrown, a cancelled task becomes
 * CancellationException, and otherwise its result is returned. A pending task resumes the
 * coroutine from a completion listener. When a token source is given, cancelling the coroutine
 * also cancels that source.
 */
package app.tasks

import java.util.concurrent.Executor
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> await(task: Task<T>): T {
    return awaitWithCancel<T>(task, null)
}

suspend fun <T> awaitWithCancel(task: Task<T>, cts: CancellationTokenSource?): T {
    if (task.isComplete) {
        // The exception is checked before isCanceled, so a stored exception always wins.
        val e = task.exception
        if (e == null) {
            if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                @Suppress("UNCHECKED_CAST")
                return task.result as T
            }
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener(Executor { it.run() }) { finishedTask ->
            val result = finishedTask.exception
            if (result == null) {
                if (finishedTask.isCanceled) {
                    // cancel() makes the suspended caller see a CancellationException instead of a
                    // result.
                    cont.cancel()
                } else {
                    cont.resume(finishedTask.result)
                }
            } else {
                cont.resumeWithException(result)
            }
        }

        if (cts != null) {
            // Cancelling the coroutine also cancels the task's token source.
            cont.invokeOnCancellation {
                cts.cancel()
            }
        }
    }
}
