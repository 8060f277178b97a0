package com.Jalrofen.DMM.activities.meter;

import com.b.a.a.a.d;
import com.b.a.a.a.r;

/**
 * 微博请求回调方法
 * 
 * Request callback for Weibo whose two methods both do nothing, so results and errors are
 * ignored.
 */
final class WeiboEmptyRequestListener implements d {
    final WeiboActivity activity;

    WeiboEmptyRequestListener(WeiboActivity weiboActivity) {
        this.activity = weiboActivity;

    }

    @Override
    public void a() {

    }

    @Override
    public void a(r exception) {

    }

}
