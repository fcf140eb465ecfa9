// Stand-in for the database backend's client: keeps the writes it is sent.
package oa;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class n_2 {
  public final List<Object> a = new ArrayList<>();

  public Task<Void> d(List<?> mutations) {
    a.addAll(mutations);
    return Tasks.forResult(null);
  }
}
