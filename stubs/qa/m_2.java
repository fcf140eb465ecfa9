// Stand-in for the local store, in memory: o named queries, n saved bundles, l written batches.
package qa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class m_2 {
  public final z_2 a = new z_2();
  public final d1_2 i = a.a;
  public final j1.n0_2 m = new j1.n0_2();
  public final HashMap<String, Object> o = new HashMap<>();
  public final HashSet<String> n = new HashSet<>();
  public final List<Object> l = new ArrayList<>();

  public boolean c(na.e_2 metadata) {
    return n.contains(metadata.a.toString());
  }
}
