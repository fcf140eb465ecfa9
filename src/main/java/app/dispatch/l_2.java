package app.dispatch;

/** Emoji support: j is the configured instance; c() loads its metadata into d, or the failure into e. */
public final class l_2 {
  public static l_2 j;
  public final h_2 b;
  public gb.v_2 d;
  public Throwable e;

  public l_2(h_2 b) {
    this.b = b;
  }

  public static l_2 a() {
    return j;
  }

  public void c() {
    b.a.a(
        new j5.f_2() {
          @Override
          public void i(Throwable th) {
            e = th;
          }

          @Override
          public void j(gb.v_2 result) {
            d = result;
          }
        });
  }
}
