/*
 * Wraps a callback so that its thread pool is shut down after the wrapped callback runs, on the
 * failure path i and the result path j, even when the delegate throws.
 */
package app.dispatch;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownAfterCallback extends j5.f_2 {
  public final j5.f_2 delegate;
  public final ThreadPoolExecutor executor;

  public ShutdownAfterCallback(j5.f_2 delegate, ThreadPoolExecutor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

  @Override
  public final void i(Throwable th) {
    try {
      this.delegate.i(th);
    } finally {
      this.executor.shutdown();
    }
  }

  @Override
  public final void j(gb.v_2 result) {
    try {
      this.delegate.j(result);
    } finally {
      this.executor.shutdown();
    }
  }
}
