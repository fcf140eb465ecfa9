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
      int traceFlag = h0.n_2.a;
      Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
      if (EmojiCompat.instance != null) {
        EmojiCompat.get().load();
      }
    } catch (Throwable th) {
      int traceFlag = h0.n_2.a;
      Trace.endSection();
      throw th;
    }
    Trace.endSection();
  }
}
