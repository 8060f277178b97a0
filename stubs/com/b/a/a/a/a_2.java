// Stand-in for the Weibo SDK's access token: keeps the token; the secret and expiry are not used.
package com.b.a.a.a;

public class a_2 {
    private final String token;

    public a_2(String token, String secret) {
        this.token = token;
    }

    /** The token text; empty when nobody has signed in. */
    public String a() {
        return token;
    }

    /** The "expires_in" of the sign-in answer; the stand-in keeps no expiry. */
    public void a(String expiresIn) {
    }
}
