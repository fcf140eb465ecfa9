// Stand-in for a named query; b is its bundled query.
package na;

public class j_2 {
  public i_2 b;
}
