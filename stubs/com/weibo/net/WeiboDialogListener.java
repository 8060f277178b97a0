// Stand-in for the Weibo SDK's sign-in callback: cancel, success (token bundle), dialog error, failure.
package com.weibo.net;

import android.os.Bundle;

public interface WeiboDialogListener {
    void onCancel();

    void onComplete(Bundle values);

    void onError(DialogError error);

    void onWeiboException(WeiboException exception);
}
