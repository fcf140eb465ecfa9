// Stand-in for the auth plugin's user lookup: the app's current user or null.
package ld;

import com.google.firebase.auth.FirebaseAuth;

public class a_2 {
  public static x9.q_2 a(ae.j_2 app) {
    return FirebaseAuth.getInstance(q9.h_2.f(app.a)).f;
  }
}
