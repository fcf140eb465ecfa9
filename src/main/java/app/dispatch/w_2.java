package app.dispatch;

/** Key data: a the logical key, b the physical key. */
public final class w_2 {
  public final long a;
  public final long b;

  public w_2(long a, long b) {
    this.a = a;
    this.b = b;
  }
}
