// Stand-in for the store engine: a local store, b remote store, y pending writes by user, C last changes.
package oa;

import java.util.HashMap;
import java.util.Objects;

public class h0_2 {
  public qa.m_2 a;
  public k0_2 b;
  public final HashMap<Object, Object> y = new HashMap<>();
  public Object B;
  public Object C;

  public void a(String method) {
    Objects.requireNonNull(b, method);
  }

  public void b(Object changes, Object event) {
    C = changes;
  }
}
