// Stand-in for a store event listener.
package oa;

public interface f_2 {
  void a(Object result, app.bridge.StoreException error);
}
