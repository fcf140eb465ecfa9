// Stand-in for the bundle loader: counts documents and bytes, c() gives the documents.
package na;

import app.bridge.LoadBundleProgress;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
  final e_2 metadata;
  final List<c_2> documents = new ArrayList<>();
  long bytes;

  public d_2(qa.m_2 store, e_2 metadata) {
    this.metadata = metadata;
  }

  public LoadBundleProgress b(c_2 element, long size) {
    bytes += size;
    // Counts every element, where Firestore's loader counts only documents.
    documents.add(element);
    return new LoadBundleProgress(documents.size(), metadata.d, bytes, metadata.e, null, 2);
  }

  public List<c_2> c() {
    return documents;
  }
}
