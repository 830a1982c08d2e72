// Stand-in for the GeTui push SDK's GTTransmitMessage (no registry serves it here): a pushed message
// carrying the app's own payload.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
