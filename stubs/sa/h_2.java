// Stand-in for a write: a its key, b its data, c its precondition.
package sa;

import model.DocumentKey;

public class h_2 {
  public final DocumentKey a;
  public final Object b;
  public final m_2 c;

  public h_2(DocumentKey a, Object b, m_2 c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  public DocumentKey getKey() {
    return a;
  }
}
