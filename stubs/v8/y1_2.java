// Stand-in for the collection library's regular immutable list.
package v8;

import java.util.Collection;

public class y1_2 extends r0_2 {
  public y1_2(Collection<?> items) {
    super(items);
  }
}
