// Stand-in for bundle metadata: d total documents, e total bytes.
package na;

import org.json.JSONObject;

public class e_2 extends c_2 {
  public final int d;
  public final long e;

  public e_2(JSONObject a) {
    super(a);
    d = a.optInt("totalDocuments");
    e = a.optLong("totalBytes");
  }
}
