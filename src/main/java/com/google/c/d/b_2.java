/*
 * Ends reading a name. A tree-backed h reader delegates to its o(); any other reader peeks if
 * needed and rewrites the peek code, so the name is consumed as if it were a value.
 */
package com.google.c.d;

import com.google.c.b.a.h;
import com.google.c.b.t;

final class b_2 extends t {
  @Override
  public final void a(a_2 reader) {
    if (reader instanceof h) {
      h treeTokenReader = (h) reader;
      treeTokenReader.o();
    } else {
      int peeked = reader.i;
      // A stored peek of 0 means nothing has been peeked yet, so access$3100 computes it first.
      if (peeked == 0) {
        peeked = a_2.access$3100(reader);
      }

      // Codes 13, 12 and 14 become 9, 8 and 10 in place, so the next read sees the rewritten code;
      // any other code throws with line, column and path.
      if (peeked == 13) {
        reader.i = 9;
      } else if (peeked == 12) {
        reader.i = 8;
      } else if (peeked == 14) {
        reader.i = 10;
      } else {
        throw new IllegalStateException("Expected a name but was "
                + reader.f()
                + "  at line " + a_2.access$3200(reader)
                + " column " + reader.u() + " path " + reader.q());
      }
    }
  }
}
