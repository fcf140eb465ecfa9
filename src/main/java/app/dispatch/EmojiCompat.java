/*
 * Holds one shared emoji instance and its config. load() gives the config's loader a callback that
 * stores on this object either the metadata result or the thrown failure, which can happen on the
 * loader's executor thread.
 */
package app.dispatch;

/** Emoji support: instance is the configured one; load() loads its metadata, or keeps the failure. */
public final class EmojiCompat {
  public static EmojiCompat instance;
  public final EmojiConfig config;
  public gb.v_2 metadata;
  public Throwable failure;

  public EmojiCompat(EmojiConfig config) {
    this.config = config;
  }

  public static EmojiCompat get() {
    return instance;
  }

  public void load() {
    config.loader.load(
        new j5.f_2() {
          @Override
          public void i(Throwable th) {
            failure = th;
          }

          @Override
          public void j(gb.v_2 result) {
            metadata = result;
          }
        });
  }
}
