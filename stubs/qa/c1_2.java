// Stand-in for target data.
package qa;

import model.SnapshotVersion;

public class c1_2 {
  public final oa.i0_2 a;
  public final int b;
  public final SnapshotVersion c;
  public final e0_2 d;

  public c1_2(oa.i0_2 a, int b, SnapshotVersion c, e0_2 d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }
}
