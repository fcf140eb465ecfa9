// Stand-in for the core plugin.
package be;

public class c_2 {
  public static j_2 a(Object options) {
    j_2 converted = new j_2();
    converted.a = options;
    return converted;
  }
}
