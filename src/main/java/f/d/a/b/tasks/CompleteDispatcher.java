/*
 * Passes a task to an OnCompleteListener on the given executor, whatever its outcome. The null
 * check runs under lock, but the listener is called later by CompleteRunnable.
 */
package f.d.a.b.tasks;

import java.util.concurrent.Executor;

final class CompleteDispatcher<TResult> implements TaskListener<TResult> {
    private final Executor executor;
    OnCompleteListener<TResult> listener;
    /**
     * Shared with CompleteRunnable, which reads listener under this same lock.
     */
    final Object lock = new Object();

    public CompleteDispatcher(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void dispatch(Task<TResult> task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CompleteRunnable(this, task));
    }
}
