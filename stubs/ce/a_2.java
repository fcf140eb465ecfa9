// Stand-in for the link plugin: c builds a link builder from the call's arguments.
package ce;

import java.util.Map;

public class a_2 {
  public static i.h_2 c(Map<?, ?> arguments) {
    i.h_2 builder = new i.h_2();
    builder.c.putString("domain", (String) arguments.get("uriPrefix"));
    builder.c.putString("link", (String) arguments.get("link"));
    return builder;
  }
}
