// Stand-in for the target id generator; b is the next id.
package j1;

public class n0_2 {
  public int b;
}
