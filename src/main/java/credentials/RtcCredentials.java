/*
 * Each instance reads both properties once when it is constructed, so a later property change
 * reaches only new instances.
 */
package credentials;

/**
 * The RTC app id and app certificate that tokens are signed for. Both are settings (system
 * properties rvc.agora.app.id and rvc.agora.app.certificate); timeOffset is how many seconds a
 * token's privileges stay valid.
 */
public final class RtcCredentials {
    public final String appId = System.getProperty("rvc.agora.app.id", "");
    public final String appCertificate = System.getProperty("rvc.agora.app.certificate", "");
    /**
     * 3600 seconds is one hour.
     */
    public final int timeOffset = 3600;
}
