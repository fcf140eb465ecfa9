/*
 * Reads the emoji font bytes from a content provider on an executor and reports them through a
 * callback.
 */
package app.dispatch;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.Executor;

/** Loads the emoji font from its provider on its executor, which is read and written under lock. */
public final class FontMetadataLoader {
  public final Object lock = new Object();
  public Executor executor;
  private final Context context;
  private final ProviderInfo provider;

  public FontMetadataLoader(Context context, ProviderInfo provider) {
    this.context = context;
    this.provider = provider;
  }

  public void load(j5.f_2 callback) {
    Executor current;
    // The executor is read once under lock, so setting it concurrently affects only later loads;
    // the task itself runs outside the lock.
    synchronized (lock) {
      current = executor;
    }
    current.execute(
        () -> {
          gb.v_2 metadata;
          try (InputStream in =
              context.getContentResolver().openInputStream(Uri.parse("content://" + provider.authority))) {
            metadata = new gb.v_2(in.readAllBytes());
          } catch (Throwable th) {
            callback.i(th);
            return;
          }
          callback.j(metadata);
        });
  }
}
