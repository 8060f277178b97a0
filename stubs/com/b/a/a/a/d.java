// Stand-in for the Weibo SDK's request callback: done, or failed with an r.
package com.b.a.a.a;

public interface d {
    void a();

    void a(r exception);
}
