// Stand-in for the user data reader.
package la;

import java.util.Map;

public class x_2 {
  public oa.l0_2 w(Map<?, ?> data) {
    return new oa.l0_2(data, null);
  }
}
