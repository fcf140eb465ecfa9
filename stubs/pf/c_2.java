// Stand-in for the auth plugin's errors.
package pf;

import pigeon.PluginError;

public class c_2 {
  public static PluginError B() {
    return new PluginError("no-current-user", "No user currently signed in.", null);
  }

  public static PluginError C(Exception e) {
    return new PluginError("exception", e.getMessage(), null);
  }
}
