// Stand-in for the Weibo SDK's sign-in dialog error.
package com.b.a.a.a;

public class e extends Exception {
}
