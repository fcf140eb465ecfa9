// Stand-in for the store's logger.
package a5;

import android.util.Log;

public class p_2 {
  public static void f(int level, String tag, String format, Object... args) {
    Log.println(level > 1 ? Log.WARN : Log.DEBUG, tag, String.format(format, args));
  }
}
