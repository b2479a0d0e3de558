/*
 * Runs on the dispatcher's executor and calls onComplete with the task, but only if the owner's
 * listener is still non-null once the lock is held.
 */
package f.d.a.b.tasks;

final class CompleteRunnable implements Runnable {
    private final CompleteDispatcher owner;
    private final Task task;

    CompleteRunnable(CompleteDispatcher owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                this.owner.listener.onComplete(this.task);
            }
        }
    }
}
