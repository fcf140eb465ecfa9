// Stand-in for a batch operation: a type, b path, c data, d set options.
package de;

import java.util.Map;

public class d0_2 {
  public int a;
  public String b;
  public Map<String, Object> c;
  public w_2 d;
}
