// Stand-in for the target cache: a the last remote version, b the targets added.
package qa;

import java.util.ArrayList;
import java.util.List;

import model.SnapshotVersion;

public class d1_2 {
  public SnapshotVersion a = SnapshotVersion.NONE;
  public final List<c1_2> b = new ArrayList<>();

  public SnapshotVersion v() {
    return a;
  }

  public void o(c1_2 target) {
    b.add(target);
  }
}
