// Stand-in for the collection library's list builder: h() builds what a holds.
package v8;

import java.util.ArrayList;

public class n0_2 {
  public final ArrayList<Object> a = new ArrayList<>();

  public y1_2 h() {
    return new y1_2(a);
  }
}
