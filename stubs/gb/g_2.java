// Stand-in for the intent service; b is its work.
package gb;

import android.content.Intent;

public abstract class g_2 {
  public abstract void b(Intent intent);
}
