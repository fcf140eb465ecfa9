// Stand-in for a media session's formats by track id.
package c2;

import java.util.HashMap;

public class b_2 {
  public final HashMap<Integer, s0_2> c = new HashMap<>();
}
