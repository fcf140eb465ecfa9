// Stand-in for the database plugin's store lookup: one store per app.
package de;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

public class h_2 {
  static final HashMap<t_2, FirebaseFirestore> stores = new HashMap<>();

  public static FirebaseFirestore c(t_2 app) {
    return stores.computeIfAbsent(app, key -> new FirebaseFirestore());
  }
}
