// Stand-in for the auth plugin's result.
package ae;

public interface u0_2 {
  void a(Throwable error);

  void success(Object result);
}
