package app.font.cert;

/**
 * Interface for certificate and signature sources.
 */
public interface CertificateSource {

    /**
     * Both methods return raw bytes. Their encoding is left to implementations.
     */
    byte[] getCertificate();

    byte[] getSignature();
}
