/*
 * Keys fit in a short because the token writes each as two bytes, and ascending keys set their
 * order there.
 */
package privilege;

/**
 * Keys of the RTC privileges a token can grant; RtcTokenBuilder signs each with its expiry.
 */
public final class PrivilegeConstants {
    public static final short K_JOIN_CHANNEL = 1;
    public static final short K_PUBLISH_AUDIO_STREAM = 2;
    public static final short K_PUBLISH_VIDEO_STREAM = 3;
    public static final short K_PUBLISH_DATA_STREAM = 4;
}
