// Stand-in for a media byte writer: a its stream, d its log state.
package c2;

import java.io.OutputStream;

public class j0_2 {
  public OutputStream a;
  public c_2 d;
}
