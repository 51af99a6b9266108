/*
 * Checks that a_2 keeps a generic type the same way whether it is captured by an anonymous
 * subclass, read from a reflected field type or built from a plain class. It also checks that a
 * raw subclass and a null type are refused.
 */
package com.google.c.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;

import org.junit.Test;

/** The type token. */
public class TypeTokenTest {
    @Test
    public void capturesTypesFromClassesTypesAndSubclasses() throws Exception {
        // An anonymous subclass keeps List<String> in its generic superclass signature, which a
        // plain instance would not.
        a_2<List<String>> captured = new a_2<List<String>>() {
        };
        java.lang.reflect.Type listOfString =
                TypeTokenTest.class.getDeclaredField("listOfString").getGenericType();
        a_2<?> fromType = a_2.a(listOfString);

        assertEquals(List.class, captured.a());
        assertEquals("java.util.List<java.lang.String>", captured.toString());
        assertEquals(captured, fromType);
        assertEquals(captured.hashCode(), fromType.hashCode());
        assertEquals(List.class, fromType.a());

        a_2<String> fromClass = a_2.a(String.class);
        assertEquals(String.class, fromClass.a());
        assertEquals(String.class, fromClass.b());
        assertNotEquals(fromClass, captured);
    }

    /**
     * Declared only so its generic type can be read by reflection above; its value is never used.
     */
    List<String> listOfString;

    @Test
    public void refusesARawSubclassAndANullType() {
        @SuppressWarnings("rawtypes")
        RuntimeException raw = assertThrows(RuntimeException.class, () -> new a_2() {
        });
        assertEquals("Missing type parameter.", raw.getMessage());
        assertThrows(NullPointerException.class, () -> a_2.a((java.lang.reflect.Type) null));
    }
}
