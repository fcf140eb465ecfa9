// Stand-in for the enum helper: the ordinal of a type numbered from 1.
package w0;

public class j_2 {
  public static int c(int type) {
    return type - 1;
  }
}
