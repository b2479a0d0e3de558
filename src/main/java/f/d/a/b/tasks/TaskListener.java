/*
 * Entry point shared by the dispatchers and ContinuationForwarder; each queues work for the given
 * task.
 */
package f.d.a.b.tasks;

interface TaskListener<TResult> {
    void dispatch(Task<TResult> task);
}
