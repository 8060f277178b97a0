// Stand-in for the Weibo SDK's request failure.
package com.b.a.a.a;

public class r extends Exception {
    public r(String message) {
        super(message);
    }
}
