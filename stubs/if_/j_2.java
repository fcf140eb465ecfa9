// Stand-in for the language runtime's parameter check.
package if_;

public class j_2 {
  public static void p(Object value, String name) {
    if (value == null) {
      throw new NullPointerException(name);
    }
  }
}
