// Stand-in for a media session state: c the session id, d its owner.
package c2;

public class w_2 {
  public String c;
  public z_2 d;
}
