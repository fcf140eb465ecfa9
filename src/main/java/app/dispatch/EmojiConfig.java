/*
 * Holds the font metadata loader that EmojiCompat.load() calls.
 */
package app.dispatch;

/** Emoji config; its loader loads the metadata. */
public final class EmojiConfig {
  public final FontMetadataLoader loader;

  public EmojiConfig(FontMetadataLoader loader) {
    this.loader = loader;
  }
}
