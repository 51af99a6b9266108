/* Stand-in for the support library's action-bar Activity: a plain Activity. */
package android.support.v7.a;

public class d extends android.app.Activity {
}
