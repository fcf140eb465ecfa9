// Stand-in for the media source event owner; h is its listener.
package q1;

public class h1_2 {
  public r1.a_2 h;
}
