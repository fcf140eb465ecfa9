// Stand-in for a store query: the parts it was built from.
package oa;

public class c0_2 {
  public final Object[] a;

  public c0_2(Object... a) {
    this.a = a;
  }
}
