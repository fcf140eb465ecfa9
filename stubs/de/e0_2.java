// Stand-in for the database plugin's result.
package de;

public interface e0_2 {
  void success(Object result);

  void error(Throwable error);
}
