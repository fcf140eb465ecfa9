// Stand-in for the emoji initializer's loader, holding its context.
package z6;

import android.content.Context;

public class k_2 {
  public final Context a;

  public k_2(Context a) {
    this.a = a;
  }
}
