// Stand-in for the emoji metadata load callback.
package j5;

public abstract class f_2 {
  public abstract void i(Throwable th);

  public abstract void j(gb.v_2 result);
}
