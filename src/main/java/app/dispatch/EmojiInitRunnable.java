package app.dispatch;

import android.os.Trace;

/**
 * Ends the trace section on both the normal and the failing path so begin and end stay paired; c
 * runs only when EmojiCompat.instance is set.
 */
public final class EmojiInitRunnable implements Runnable {
  @Override
  public final void run() {
    try {
      Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
      if (EmojiCompat.instance != null) {
        EmojiCompat.get().load();
      }
    } catch (Throwable th) {
      Trace.endSection();
      throw th;
    }
    Trace.endSection();
  }
}
