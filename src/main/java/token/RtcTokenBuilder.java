/*
 * Collects privileges in addPrivilege, then build packs, signs and encodes them. Identical inputs
 * give identical tokens, because the privileges are kept sorted and nothing random enters the
 * signature.
 */
package token;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds an RTC token: the privileges with their expiry times are packed into a message, which is
 * signed with HMAC-SHA256 under the app certificate together with the app id, account and channel.
 * The token is the app id followed by the Base64 of signature and message.
 */
public final class RtcTokenBuilder {
    public final String appId;
    public final String appCertificate;
    public final String userAccount;
    public final String channelName;
    /**
     * The TreeMap keeps keys ascending whatever the add order; adding a key again replaces its
     * expiry.
     */
    public final Map<Short, Integer> privileges = new TreeMap<>();

    public RtcTokenBuilder(String appId, String appCertificate, String userAccount, String channelName) {
        this.appId = appId;
        this.appCertificate = appCertificate;
        this.userAccount = userAccount;
        this.channelName = channelName;
    }

    public void addPrivilege(short privilege, int expireTimestamp) {
        privileges.put(privilege, expireTimestamp);
    }

    public String build() throws Exception {
        // 2 bytes of count plus 6 per privilege; four privileges give 26 bytes, filled exactly, in
        // big-endian order.
        ByteBuffer message = ByteBuffer.allocate(2 + privileges.size() * 6);
        message.putShort((short) privileges.size());
        for (Map.Entry<Short, Integer> privilege : privileges.entrySet()) {
            message.putShort(privilege.getKey()).putInt(privilege.getValue());
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(appCertificate.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // The app id, account and channel are signed ahead of the message with no separator
        // between them.
        mac.update((appId + userAccount + channelName).getBytes(StandardCharsets.UTF_8));
        byte[] signature = mac.doFinal(message.array());
        // A 32-byte signature plus 26 message bytes makes 58 bytes, which Base64 without line
        // breaks turns into 80 characters after the app id.
        return appId + Base64.encodeToString(ByteBuffer.allocate(signature.length + message.capacity())
                .put(signature).put(message.array()).array(), Base64.NO_WRAP);
    }
}
