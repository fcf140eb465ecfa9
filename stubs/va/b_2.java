// Stand-in for the task helper's continuation: passes the task's result or error on.
package va;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class b_2 implements Continuation<Object, Object> {
  final TaskCompletionSource<Object> a;

  public b_2(TaskCompletionSource<Object> a) {
    this.a = a;
  }

  @Override
  public Object then(Task<Object> task) {
    if (task.isSuccessful()) {
      a.setResult(task.getResult());
    } else {
      a.setException(task.getException());
    }
    return null;
  }
}
