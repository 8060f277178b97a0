// Stand-in for the Weibo SDK's access token: keeps the token; the secret and expiry are not used.
package com.weibo.net;

public class AccessToken {
    private final String token;

    /**
     * The secret is dropped; the Weibo SDK's token keeps it.
     */
    public AccessToken(String token, String secret) {
        this.token = token;
    }

    /** The token text; empty when nobody has signed in. */
    public String getToken() {
        return token;
    }

    /** The "expires_in" of the sign-in answer; the stand-in keeps no expiry. */
    public void setExpiresIn(String expiresIn) {
    }
}
