// Stand-in for the renderer event handler: c its owner, a and b the last input format and evaluation.
package o;

public class a0_2 {
  public Object c;
  public j1.t_2 a;
  public q1.g_2 b;

  public void e0(j1.t_2 format, q1.g_2 evaluation) {
    a = format;
    b = evaluation;
  }
}
