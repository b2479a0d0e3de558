// Stand-in for the Google Play services tasks API (com.google.android.gms.tasks), giving the
// dispatchers of package f.d.a.b.tasks the types they use: turns a finished task, whatever its outcome, into a follow-up task.
package f.d.a.b.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
