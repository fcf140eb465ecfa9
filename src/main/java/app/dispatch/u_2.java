package app.dispatch;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.Executor;

/** Loads the emoji font from its provider on executor f, which is read and written under d. */
public final class u_2 {
  public final Object d = new Object();
  public Executor f;
  private final Context context;
  private final ProviderInfo provider;

  public u_2(Context context, ProviderInfo provider) {
    this.context = context;
    this.provider = provider;
  }

  public void a(j5.f_2 callback) {
    Executor executor;
    synchronized (d) {
      executor = f;
    }
    executor.execute(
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
