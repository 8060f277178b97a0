// Stand-in for the Weibo SDK's access token: keeps the token, the app secret and the expiry time.
package com.b.a.a.a;

public class a_2 {
    private final String token;
    private final String secret;
    private long expiresAt;

    public a_2(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    /** The token text; empty when nobody has signed in. */
    public String a() {
        return token;
    }

    /** Sets the expiry from the "expires_in" seconds of the sign-in answer. */
    public void a(String expiresIn) {
        if (expiresIn != null && !"".equals(expiresIn)) {
            expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        }
    }
}
