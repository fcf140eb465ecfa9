// Stand-in for the database plugin's helpers: field paths, and errors to the result.
package w5;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
  public static ArrayList<String> v(List<List<String>> fields) {
    ArrayList<String> paths = new ArrayList<>();
    for (List<String> segments : fields) {
      paths.add(String.join(".", segments));
    }
    return paths;
  }

  public static void A(de.e0_2 result, Exception error) {
    result.error(error);
  }
}
