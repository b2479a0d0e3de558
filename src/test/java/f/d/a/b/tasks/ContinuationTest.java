/*
 * Checks that a continuation dispatched for a task that has already failed still receives that
 * task, and that the result of the task it returns reaches the waiting source.
 */
package f.d.a.b.tasks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContinuationTest {
    @Test
    public void aContinuationHandlesAFailedTask() {
        TaskCompletionSource<String> failed = new TaskCompletionSource<>();
        failed.trySetException(new IllegalStateException("offline"));
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        // Runnable::run as the executor runs the continuation on the calling thread.
        new ContinuationForwarder<String, String>(Runnable::run, task -> {
            TaskCompletionSource<String> next = new TaskCompletionSource<>();
            next.trySetResult("handled " + task.getException().getMessage());
            return next.getTask();
        }, source).dispatch(failed.getTask());
        // Drains anything posted to the main looper before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("handled offline", source.getTask().getResult());
    }
}
