package app.dispatch;

/** Emoji config; a loads its metadata. */
public final class h_2 {
  public final u_2 a;

  public h_2(u_2 a) {
    this.a = a;
  }
}
