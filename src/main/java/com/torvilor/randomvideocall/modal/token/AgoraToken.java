/*
 * Reply body of the call-token request, carrying one token string.
 */
package com.torvilor.randomvideocall.modal.token;

public class AgoraToken {
    private String token;

    public String getToken() {
        return token;
    }
}
