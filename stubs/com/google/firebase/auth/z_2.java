// Stand-in for the token refresher: a is the token listener count it was told.
package com.google.firebase.auth;

public class z_2 {
  public int a;

  public void a(int listeners) {
    a = listeners;
  }
}
