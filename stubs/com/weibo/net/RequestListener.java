// Stand-in for the Weibo SDK's request callback: done, or failed with a WeiboException.
package com.weibo.net;

public interface RequestListener {
    void onComplete();

    void onError(WeiboException exception);
}
