// Stand-in for the core plugin's app options.
package be;

public class j_2 {
  public Object a;
}
