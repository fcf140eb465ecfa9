// Stand-in for a short link: a url, b preview, c warnings.
package da;

import android.net.Uri;

import java.util.List;

public class n_2 implements ca.d_2 {
  public final Uri a;
  public final Uri b;
  public final List<ca.c_2> c;

  public n_2(Uri a, Uri b, List<ca.c_2> c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
