// Stand-in for a fragment operation: its fragment and the effects it completed.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class q1_2 {
  public a0_2 c;
  public final List<f_2> d = new ArrayList<>();

  public void c(f_2 effect) {
    d.add(effect);
  }
}
