// Stand-in for the local store's named query lookup.
package r1;

public class v_2 implements support.ValueSupplier {
  final qa.m_2 a;
  final Object b;

  public v_2(int kind, Object store, Object name) {
    a = (qa.m_2) store;
    b = name;
  }

  @Override
  public Object get() {
    return a.o.get(b);
  }
}
