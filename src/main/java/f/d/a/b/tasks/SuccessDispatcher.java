/*
 * Passes a successful task's result to an OnSuccessListener on the given executor; failed and
 * cancelled tasks are ignored. The listener is checked under lock before the work is queued, and
 * SuccessRunnable checks it again when it runs.
 */
package f.d.a.b.tasks;

import java.util.concurrent.Executor;

final class SuccessDispatcher<TResult> implements TaskListener<TResult> {
    private final Executor executor;
    OnSuccessListener<? super TResult> listener;
    final Object lock = new Object();

    public SuccessDispatcher(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void dispatch(Task<TResult> task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new SuccessRunnable(this, task));
        }
    }
}
