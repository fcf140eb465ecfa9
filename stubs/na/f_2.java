// Stand-in for the bundle reader: one JSON element a line, the metadata first.
package na;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class f_2 {
  public final BufferedReader b;
  public e_2 c;
  public long e;

  public f_2(InputStream in) {
    b = new BufferedReader(new InputStreamReader(in));
  }

  public void a(String message) {
    throw new IllegalArgumentException(message);
  }

  public c_2 c() throws Exception {
    // One element a line; Firestore bundles instead length-prefix each element.
    String line = b.readLine();
    if (line == null) {
      return null;
    }
    e += line.getBytes().length + 1;
    JSONObject element = new JSONObject(line);
    return element.has("metadata") ? new e_2(element.getJSONObject("metadata")) : new c_2(element);
  }
}
