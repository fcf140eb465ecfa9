// Stand-in for the auth plugin's token result map.
package g5;

import java.util.HashMap;
import java.util.Map;

public class l_2 {
  public static Map<String, Object> N(x9.r_2 result) {
    Map<String, Object> map = new HashMap<>();
    map.put("token", result.a);
    return map;
  }
}
