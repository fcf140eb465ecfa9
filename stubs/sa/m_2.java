// Stand-in for a write precondition: b whether the document must exist, null for none.
package sa;

public class m_2 {
  public static final m_2 c = new m_2(null);
  public final Boolean b;

  m_2(Boolean b) {
    this.b = b;
  }

  public static m_2 a(boolean exists) {
    return new m_2(exists);
  }
}
