// Stand-in for the Google Play services tasks API (com.google.android.gms.tasks), giving the
// dispatchers of package f.d.a.b.tasks the types they use: called with a successful task's result.
package f.d.a.b.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
