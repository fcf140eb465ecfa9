// Stand-in for a bundle element.
package na;

import org.json.JSONObject;

public class c_2 {
  public final JSONObject a;

  public c_2(JSONObject a) {
    this.a = a;
  }
}
