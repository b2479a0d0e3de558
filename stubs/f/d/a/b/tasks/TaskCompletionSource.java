// Stand-in for the Google Play services tasks API (com.google.android.gms.tasks), giving the
// dispatchers of package f.d.a.b.tasks the types they use: completes a Task once,
// with a result, an exception or a cancellation; later attempts are ignored.
package f.d.a.b.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class TaskCompletionSource<TResult> {
    private final SourceTask<TResult> task = new SourceTask<>();

    public Task<TResult> getTask() {
        return task;
    }

    public boolean trySetResult(TResult result) {
        return task.complete(result, null, false);
    }

    public boolean trySetException(Exception exception) {
        if (exception == null) {
            throw new NullPointerException("exception must not be null");
        }
        return task.complete(null, exception, false);
    }

    public boolean trySetCancelled() {
        return task.complete(null, null, true);
    }

    /**
     * Unlike the Play services Task, this stub has no isComplete, continueWith or
     * addOnCompleteListener, so callers learn of completion only through the success, failure and
     * cancel listeners.
     */
    private static final class SourceTask<T> extends Task<T> {
        private final Object lock = new Object();
        private final List<Runnable> listeners = new ArrayList<>();
        private boolean complete;
        private boolean canceled;
        private T result;
        private Exception exception;

        boolean complete(T result, Exception exception, boolean canceled) {
            List<Runnable> waiting;
            synchronized (lock) {
                if (complete) {
                    return false;
                }
                complete = true;
                this.result = result;
                this.exception = exception;
                this.canceled = canceled;
                waiting = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (Runnable listener : waiting) {
                listener.run();
            }
            return true;
        }

        /** Runs the listener when the task completes, or now if it already has. */
        private Task<T> add(Runnable listener) {
            synchronized (lock) {
                if (!complete) {
                    listeners.add(listener);
                    return this;
                }
            }
            listener.run();
            return this;
        }

        @Override
        public boolean isSuccessful() {
            synchronized (lock) {
                return complete && !canceled && exception == null;
            }
        }

        @Override
        public boolean isCanceled() {
            synchronized (lock) {
                return canceled;
            }
        }

        @Override
        public T getResult() {
            synchronized (lock) {
                if (!complete) {
                    throw new IllegalStateException("Task is not yet complete");
                }
                if (canceled) {
                    throw new CancellationException("Task is cancelled");
                }
                if (exception != null) {
                    throw new RuntimeExecutionException(exception);
                }
                return result;
            }
        }

        @Override
        public Exception getException() {
            synchronized (lock) {
                return exception;
            }
        }

        @Override
        public Task<T> addOnSuccessListener(final Executor executor, final OnSuccessListener<? super T> listener) {
            return add(new Runnable() {
                @Override
                public void run() {
                    if (isSuccessful()) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(result);
                            }
                        });
                    }
                }
            });
        }

        @Override
        public Task<T> addOnFailureListener(final Executor executor, final OnFailureListener listener) {
            return add(new Runnable() {
                @Override
                public void run() {
                    if (exception != null) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(exception);
                            }
                        });
                    }
                }
            });
        }

        @Override
        public Task<T> addOnCanceledListener(final Executor executor, final OnCanceledListener listener) {
            return add(new Runnable() {
                @Override
                public void run() {
                    if (isCanceled()) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                listener.onCanceled();
                            }
                        });
                    }
                }
            });
        }
    }
}
