// Stand-in for the core plugin's app data: name, options, data-collection flag, plugin constants.
package be;

import java.util.Map;

public class k_2 {
  public String a;
  public j_2 b;
  public Boolean c;
  public Map d;
}
