package app.dispatch;

import android.os.Trace;

import app.dispatch.l_2;

/**
 * Ends the trace section on both the normal and the failing path so begin and end stay paired; c
 * runs only when l_2.j is set.
 */
public final class EmojiInitRunnable implements Runnable {
  @Override
  public final void run() {
    try {
      int traceFlag = h0.n_2.a;
      Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
      if (l_2.j != null) {
        l_2.a().c();
      }
    } catch (Throwable th) {
      int traceFlag = h0.n_2.a;
      Trace.endSection();
      throw th;
    }
    Trace.endSection();
  }
}
