// Stand-in for the Google Play services tasks API (com.google.android.gms.tasks), giving the
// dispatchers of package f.d.a.b.tasks the types they use: called when a task was cancelled.
package f.d.a.b.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
