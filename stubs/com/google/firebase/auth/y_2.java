// Stand-in for the sign-in backend: a second factor resolves to the user it was asked for.
package com.google.firebase.auth;

import authapi.AuthResultCallback;
import authapi.FactorAssertion;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class y_2 {
  public Task<Object> zza(
      q9.h_2 app, Object user, FactorAssertion assertion, String session, AuthResultCallback callback) {
    return Tasks.forResult(user);
  }

  public Task<Object> zza(
      q9.h_2 app,
      Object user,
      FactorAssertion assertion,
      String session,
      String tenant,
      AuthResultCallback callback) {
    return zza(app, user, assertion, session, callback);
  }
}
