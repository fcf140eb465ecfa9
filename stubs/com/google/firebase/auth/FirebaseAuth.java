// Stand-in for the sign-in service's client: a its app, c token listeners, e backend, f current user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FirebaseAuth implements authimpl.AuthSource {
  static final HashMap<q9.h_2, FirebaseAuth> instances = new HashMap<>();
  public final q9.h_2 a;
  public final List<Object> c = new ArrayList<>();
  public final y_2 e = new y_2();
  public x9.q_2 f;
  public String k;
  final z_2 refresher = new z_2();
  int refreshes;

  FirebaseAuth(q9.h_2 a) {
    this.a = a;
  }

  public static FirebaseAuth getInstance(q9.h_2 app) {
    return instances.computeIfAbsent(app, FirebaseAuth::new);
  }

  /** A token for the user, renewed when forced. */
  public Task<x9.r_2> h(x9.q_2 user, boolean forceRefresh) {
    if (forceRefresh) {
      refreshes++;
    }
    return Tasks.forResult(new x9.r_2(Integer.toHexString(user.hashCode()) + "." + refreshes));
  }

  public z_2 r() {
    return refresher;
  }
}
