/*
 * Passes a failed task's exception to an OnFailureListener on the given executor. A task counts as
 * failed only when it is neither successful nor cancelled, so cancellations never reach this
 * listener.
 */
package f.d.a.b.tasks;

import java.util.concurrent.Executor;

final class FailureDispatcher<TResult> implements TaskListener<TResult> {
    private final Executor executor;
    OnFailureListener listener;
    final Object lock = new Object();

    public FailureDispatcher(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void dispatch(Task<TResult> task) {
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // Queued after the lock is released; FailureRunnable checks listener again.
            this.executor.execute(new FailureRunnable(this, task));
        }
    }
}
