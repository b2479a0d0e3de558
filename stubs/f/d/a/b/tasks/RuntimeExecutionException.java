// Stand-in for the Google Play services tasks API (com.google.android.gms.tasks), giving the
// dispatchers of package f.d.a.b.tasks the types they use: thrown by Task.getResult() of a failed task, with the task's exception as cause.
package f.d.a.b.tasks;

public class RuntimeExecutionException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
