// Stand-in for an app registered by name: b its name, c its options, e its data-collection flag.
package q9;

import java.util.HashMap;

public class h_2 {
  static final HashMap<String, h_2> apps = new HashMap<>();
  public final String b;
  public final Object c;
  public Boolean e;

  public h_2(String b, Object c) {
    this.b = b;
    this.c = c;
    apps.put(b, this);
  }

  public static h_2 f(String name) {
    return apps.get(name);
  }

  public void a() {}

  public Boolean k() {
    return e;
  }
}
