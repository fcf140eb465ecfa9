// Stand-in for a media session source; c holds its state.
package c2;

public class f_2 {
  public a_2 c;
}
