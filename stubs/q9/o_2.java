// Stand-in for a timestamp.
package q9;

import java.util.Date;

public class o_2 {
  public final Date a;

  public o_2(Date a) {
    this.a = a;
  }
}
