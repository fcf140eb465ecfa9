// Stand-in for the collection library's immutable list.
package v8;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class r0_2 extends AbstractList<Object> {
  final List<Object> a;

  public r0_2(Collection<?> items) {
    a = new ArrayList<>(items);
  }

  public static r0_2 r(Collection<?> items) {
    return new r0_2(items);
  }

  @Override
  public Object get(int index) {
    return a.get(index);
  }

  @Override
  public int size() {
    return a.size();
  }
}
