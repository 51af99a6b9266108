/*
 * Checks that c.a() hands out a separate array of the token kinds on each call. It also checks
 * that t.a, called on a reader at an object's name, leaves that reader reporting a string there,
 * for both the streaming a_2 reader and a tree reader wrapped in h, and that a reader at a plain
 * string is refused with its position in the message.
 */
package com.google.c.d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.c.b.a.h;
import com.google.c.b.t;
import com.google.gson.JsonParser;
import com.google.gson.internal.bind.JsonTreeReader;

import java.io.StringReader;

import org.junit.Test;

/** Token kinds, and the reader's internal access turning a name into a value. */
public class ReaderAccessTest {
    @Test
    public void tokenKindsComeAsAFreshCopy() {
        c[] kinds = c.a();
        assertArrayEquals(c.values(), kinds);
        // Overwriting the first slot and then calling again shows that the returned array is not
        // shared.
        kinds[0] = c.NULL;
        assertNotSame(kinds, c.a());
        assertEquals(c.BEGIN_ARRAY, c.a()[0]);
    }

    @Test
    public void promotesTheNameTheReaderIsAt() throws Exception {
        a_2 reader = new a_2(new StringReader("{}"));
        assertTrue(t.a instanceof b_2);
        // Each pair is the value written into reader.i before the call and the value it must hold
        // after it.
        int[][] codes = {{13, 9}, {12, 8}, {14, 10}};
        for (int[] code : codes) {
            reader.i = code[0];
            assertEquals(c.NAME, reader.f());
            t.a.a(reader);
            assertEquals(code[1], reader.i);
            assertEquals(c.STRING, reader.f());
        }

        JsonTreeReader tree = new JsonTreeReader(JsonParser.parseString("{\"key\":1}"));
        tree.beginObject();
        t.a.a(new h(tree));
        assertEquals("key", tree.nextString());
    }

    @Test
    public void refusesAReaderThatIsNotAtAName() {
        a_2 reader = new a_2(new StringReader("\n  \"value\""));
        IllegalStateException thrown =
                assertThrows(IllegalStateException.class, () -> t.a.a(reader));
        assertEquals("Expected a name but was STRING  at line 2 column 3 path $",
                thrown.getMessage());
    }
}
