package com.Jalrofen.DMM.activities.meter;

import com.weibo.net.RequestListener;
import com.weibo.net.WeiboException;

/**
 * 微博请求回调方法
 * 
 * Request callback for Weibo whose two methods both do nothing, so results and errors are
 * ignored.
 */
final class WeiboEmptyRequestListener implements RequestListener {
    final WeiboActivity activity;

    WeiboEmptyRequestListener(WeiboActivity weiboActivity) {
        this.activity = weiboActivity;

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(WeiboException exception) {

    }

}
