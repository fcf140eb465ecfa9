// Stand-in for the player's analytics owner; c is its collector.
package q1;

public class x0_2 {
  public Object c;
}
