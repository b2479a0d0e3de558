// Stand-in for the Google Play services tasks API (com.google.android.gms.tasks), giving the
// dispatchers of package f.d.a.b.tasks the types they use: called with a finished task.
package f.d.a.b.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
