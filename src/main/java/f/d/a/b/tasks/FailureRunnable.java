/*
 * Runs on the dispatcher's executor and passes the task's exception to the listener, calling it
 * while holding the owner's lock and only if the listener is still non-null.
 */
package f.d.a.b.tasks;

final class FailureRunnable implements Runnable {
    private final FailureDispatcher owner;
    private final Task task;

    FailureRunnable(FailureDispatcher owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                this.owner.listener.onFailure(this.task.getException());
            }
        }
    }
}
