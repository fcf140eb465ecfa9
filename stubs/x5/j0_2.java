// Stand-in for a native login handler: l reads, r finishes, q completes with an error.
package x5;

import android.os.Bundle;

public abstract class j0_2 {
  public abstract void l(Bundle extras, r_2 request);

  public abstract void r(Bundle extras, r_2 request);

  public abstract void q(r_2 request, String error, String message, String code);
}
