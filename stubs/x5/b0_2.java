// Stand-in for the local store's mutation write: queues the batch, returns its id and keys.
package x5;

import java.util.List;
import java.util.Set;

public class b0_2 implements support.ValueSupplier {
  final qa.m_2 a;
  final Set<?> b;
  final List<?> c;

  public b0_2(qa.m_2 store, Set<?> keys, List<?> mutations, q9.o_2 time) {
    a = store;
    b = keys;
    c = mutations;
  }

  @Override
  public Object get() {
    a.l.add(c);
    return new qa.g_2(a.l.size(), b);
  }
}
