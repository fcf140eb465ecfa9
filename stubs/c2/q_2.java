// Stand-in for a media session config.
package c2;

public class q_2 {
  public b_2 y;
}
