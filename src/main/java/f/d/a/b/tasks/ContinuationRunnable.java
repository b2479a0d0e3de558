package f.d.a.b.tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Runs the continuation against a finished task and chains the task it returns into the
 * forwarder's source.
 */
final class ContinuationRunnable implements Runnable {
    private final ContinuationForwarder owner;
    private final Task task;

    ContinuationRunnable(ContinuationForwarder owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        Task then;
        try {
            // The continuation gets the finished task whatever its outcome. A getResult call in it
            // throws if the task failed or was cancelled; those exceptions are caught below and
            // turned into the matching outcome.
            then = (Task) this.owner.continuation.then(this.task);
        } catch (RuntimeExecutionException e) {
            // Unwraps a RuntimeExecutionException so that source fails with the underlying exception. A
            // cause that is not an Exception, or is null, leaves the wrapper itself as the
            // failure.
            if (e.getCause() instanceof Exception) {
                this.owner.onFailure((Exception) e.getCause());
            } else {
                this.owner.onFailure(e);
            }
            return;
        } catch (CancellationException e) {
            this.owner.onCanceled();
            return;
        } catch (Exception e) {
            this.owner.onFailure(e);
            return;
        }
        // A null returned task would leave source never completed, so it is reported as a failure.
        if (then == null) {
            this.owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // The returned task's outcome is moved into source on the main thread. Exactly one of
        // these three listeners should fire for it.
        Executor executor = TaskExecutors.MAIN_THREAD;
        then.addOnFailureListener(executor, this.owner);
        then.addOnSuccessListener(executor, this.owner);
        then.addOnCanceledListener(executor, this.owner);
    }
}
