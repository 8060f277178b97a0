// Stand-in for the Weibo SDK's sign-in callback: cancel, success (token bundle), dialog error, failure.
package com.b.a.a.a;

import android.os.Bundle;

public interface q {
    void a();

    void a(Bundle values);

    void a(e error);

    void a(r exception);
}
