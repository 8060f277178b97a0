// Stand-in for the Weibo SDK's sign-in dialog error.
package com.weibo.net;

public class DialogError extends Exception {
}
