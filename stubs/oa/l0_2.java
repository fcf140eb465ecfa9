// Stand-in for parsed write data: a the data, b the set options or null.
package oa;

import java.util.Map;

import model.DocumentKey;
import mutation.PatchMutation;

public class l0_2 {
  public final Map<?, ?> a;
  public final Object b;

  public l0_2(Map<?, ?> a, Object b) {
    this.a = a;
    this.b = b;
  }

  public sa.h_2 a(DocumentKey key, sa.m_2 precondition) {
    return new PatchMutation(key, this, precondition);
  }
}
