// Stand-in for the database client: h reads user data, k is the backend client, j the index configuration.
package com.google.firebase.firestore;

import app.bridge.DocumentRef;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import model.DocumentKey;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseFirestore {
  public final la.x_2 h = new la.x_2();
  public oa.n_2 k;
  public JSONObject j;

  public void e() {
    if (k == null) {
      k = new oa.n_2();
    }
  }

  public la.n_2 d(String path) {
    return new la.n_2(new DocumentKey(path), this);
  }

  public void k(DocumentRef reference) {
    if (reference.getFirestore() != this) {
      throw new IllegalArgumentException("Document reference is from another store");
    }
  }

  /**
   * Only stores the parsed JSON here; Firestore also passes the indexes to its client.
   */
  public Task<Void> i(String json) {
    try {
      j = new JSONObject(json);
      return Tasks.forResult(null);
    } catch (JSONException e) {
      return Tasks.forException(e);
    }
  }
}
