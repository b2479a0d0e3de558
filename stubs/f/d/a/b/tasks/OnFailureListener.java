// Stand-in for the Google Play services tasks API (com.google.android.gms.tasks), giving the
// dispatchers of package f.d.a.b.tasks the types they use: called with a failed task's exception.
package f.d.a.b.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
