// Stand-in for a write batch: b committed, c its store, d its writes.
package g1;

import app.bridge.SetOptions;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Map;

public class c_2 {
  public boolean b;
  public final FirebaseFirestore c;
  public final ArrayList<Object> d = new ArrayList<>();

  public c_2(FirebaseFirestore c) {
    this.c = c;
  }

  public void N() {
    if (b) {
      throw new IllegalStateException("Write batch already committed");
    }
  }

  public void J(la.n_2 reference, Map<?, ?> data, SetOptions options) {
    c.k(reference);
    N();
    d.add(new sa.h_2(reference.a, new oa.l0_2(data, options), sa.m_2.c));
  }
}
