// Stand-in for a link builder and the link server: E computes the short link from c.
package i;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public class h_2 {
  public final Bundle c = new Bundle();

  public Task<ca.d_2> E(int type) {
    Uri link = c.getParcelable("dynamicLink");
    String source = link != null ? link.toString() : c.getString("link");
    Uri url = Uri.parse(c.getString("domain") + "/" + type + Integer.toHexString(source.hashCode()));
    Uri preview = url.buildUpon().appendQueryParameter("d", "1").build();
    return Tasks.forResult(new da.n_2(url, preview, new ArrayList<>()));
  }
}
