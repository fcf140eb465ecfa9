// Stand-in for the core plugin.
package be;

import java.util.HashMap;

public class c_2 {
  public static final HashMap<Object, Object> c = new HashMap<>();

  public static j_2 a(Object options) {
    j_2 converted = new j_2();
    converted.a = options;
    return converted;
  }
}
