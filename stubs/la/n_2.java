// Stand-in for a document reference; a is its key.
package la;

import app.bridge.DocumentRef;

import com.google.firebase.firestore.FirebaseFirestore;

import model.DocumentKey;

public class n_2 extends DocumentRef {
  public final DocumentKey a;

  public n_2(DocumentKey a, FirebaseFirestore firestore) {
    super(firestore, a);
    this.a = a;
  }
}
