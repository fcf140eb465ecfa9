// Stand-in for a login method handler: l reads a result, q completes the request.
package x5;

import android.os.Bundle;

public abstract class b_2 {
  public abstract void l(Bundle values, r_2 request);

  public abstract void q(r_2 request, Bundle values, z4.r_2 error);
}
