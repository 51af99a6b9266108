/*
 * Stand-in for Gson's JSON stream reader: it reads its text and peeks the token the document starts
 * with. Field i is the peek code: 0 none, 8/9/10 a single-quoted, double-quoted or unquoted string,
 * 12/13/14 the same as a name; the other codes are this stand-in's own.
 */
package com.google.c.d;

import java.io.IOException;
import java.io.Reader;

public class a_2 {
  private static final int BEGIN_OBJECT = 1;
  private static final int BEGIN_ARRAY = 2;
  private static final int LITERAL = 3;
  private static final int NUMBER = 4;
  private static final int END_DOCUMENT = 5;

  static {
    com.google.c.b.t.a = new b_2();
  }

  int i = 0;
  private final StringBuilder text = new StringBuilder();
  private int pos = 0;
  private int line = 1;
  private int lineStart = 0;

  public a_2(Reader in) {
    try {
      char[] buffer = new char[1024];
      for (int n; (n = in.read(buffer)) != -1; ) {
        text.append(buffer, 0, n);
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Peeks the next token, stores its code in i and returns it. */
  static int access$3100(a_2 reader) {
    return reader.i = reader.peek();
  }

  /** The line the reader is at. */
  static int access$3200(a_2 reader) {
    return reader.line;
  }

  /**
   * Looks only at the first non-blank character and never moves past it, so every peek sees the
   * same token. Gson's reader peeks whole tokens and moves on as they are read.
   */
  private int peek() {
    while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
      if (text.charAt(pos++) == '\n') {
        line++;
        lineStart = pos;
      }
    }
    if (pos == text.length()) {
      return END_DOCUMENT;
    }
    char first = text.charAt(pos);
    switch (first) {
      case '{':
        return BEGIN_OBJECT;
      case '[':
        return BEGIN_ARRAY;
      case '\'':
        return 8;
      case '"':
        return 9;
      default:
        if (first == '-' || Character.isDigit(first)) {
          return NUMBER;
        }
        String rest = text.substring(pos);
        return rest.startsWith("true") || rest.startsWith("false") || rest.startsWith("null")
            ? LITERAL : 10;
    }
  }

  /** The kind of the next token. */
  public c f() {
    int code = i == 0 ? access$3100(this) : i;
    switch (code) {
      case BEGIN_OBJECT:
        return c.BEGIN_OBJECT;
      case BEGIN_ARRAY:
        return c.BEGIN_ARRAY;
      case LITERAL:
        return text.charAt(pos) == 'n' ? c.NULL : c.BOOLEAN;
      case NUMBER:
        return c.NUMBER;
      case 8:
      case 9:
      case 10:
        return c.STRING;
      case 12:
      case 13:
      case 14:
        return c.NAME;
      default:
        return c.END_DOCUMENT;
    }
  }

  /** The column the reader is at. */
  public int u() {
    return pos - lineStart + 1;
  }

  /** The path to the reader's place in the document. */
  public String q() {
    // Always "$" here, whereas Gson's reader gives its current path, such as $.name[0].
    return "$";
  }
}
