/*
 * Runs on the dispatcher's executor and hands getResult to the listener while holding the owner's
 * lock, skipping the call if the listener has become null.
 */
package f.d.a.b.tasks;

final class SuccessRunnable implements Runnable {
    private final SuccessDispatcher owner;
    private final Task task;

    SuccessRunnable(SuccessDispatcher owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                this.owner.listener.onSuccess(this.task.getResult());
            }
        }
    }
}
