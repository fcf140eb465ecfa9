// Stand-in for a short link warning; a is its message.
package da;

public class m_2 implements ca.c_2 {
  public String a;
}
