/*
 * Runs a continuation that returns a second task, then copies that task's outcome into source.
 * dispatch queues a ContinuationRunnable on the executor. The runnable registers this object as
 * failure, success and cancellation listener on the returned task, so the three callbacks below
 * set source's exception, result or cancellation.
 */
package f.d.a.b.tasks;

import java.util.concurrent.Executor;

final class ContinuationForwarder<TResult, TContinuationResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>, TaskListener<TResult> {
    final Continuation<TResult, Task<TContinuationResult>> continuation;
    private final Executor executor;
    private final TaskCompletionSource<TContinuationResult> source;

    @Override
    public final void onCanceled() {
        this.source.trySetCancelled();
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.source.trySetResult(result);
    }

    public ContinuationForwarder(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation, TaskCompletionSource<TContinuationResult> source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public final void onFailure(Exception exception) {
        this.source.trySetException(exception);
    }

    @Override
    public final void dispatch(Task<TResult> task) {
        // No outcome filter here: the continuation runs for successful, failed and cancelled tasks
        // alike.
        this.executor.execute(new ContinuationRunnable(this, task));
    }
}
