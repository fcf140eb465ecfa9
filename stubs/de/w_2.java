// Stand-in for set options: a merge, b merge fields.
package de;

import java.util.List;

public class w_2 {
  public Boolean a;
  public List<List<String>> b;
}
