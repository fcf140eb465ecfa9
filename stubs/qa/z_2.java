// Stand-in for the store's persistence: runs each transaction at once; a is its target cache.
package qa;

import support.ValueSupplier;

public class z_2 {
  public final d1_2 a = new d1_2();

  public Object I(String action, ValueSupplier work) {
    return work.get();
  }

  public void J(String action, Runnable work) {
    work.run();
  }

  public d1_2 x() {
    return a;
  }
}
