// Stand-in for a delete.
package sa;

import model.DocumentKey;

public class e_2 extends h_2 {
  public e_2(DocumentKey key, m_2 precondition) {
    super(key, null, precondition);
  }
}
