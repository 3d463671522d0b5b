/*
 * Wraps Bouncy Castle HQC private key parameters as a java.security.PrivateKey. getEncoded builds
 * a PKCS#8 PrivateKeyInfo from keyInfo plus the attribute set in encodingParams. equals and
 * hashCode both use only keyInfo's raw encoding, so two keys that differ only in encodingParams
 * are equal and hash alike. keyInfo must be set before any method other than getFormat is called,
 * since each of them dereferences it.
 */
package app.crypto.keys;

import org.bouncycastle.asn1.ASN1Set;

import org.bouncycastle.pqc.crypto.hqc.HQCPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.util.Strings;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyImpl implements PrivateKey, Key
{

    /**
     * Attribute set passed to PrivateKeyInfoFactory by getEncoded and nowhere else. Being
     * transient, default Java serialization drops it.
     */
    public transient ASN1Set encodingParams;
    /**
     * Key material that every method except getFormat reads. Being transient, default Java
     * serialization does not write it.
     */
    public transient HQCPrivateKeyParameters keyInfo;

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(obj instanceof PrivateKeyImpl)
        {
            PrivateKeyImpl privatekeyimpl = (PrivateKeyImpl)obj;
            // Equality compares only the encoded key bytes of keyInfo. The algorithm and
            // encodingParams do not take part.
            return Arrays.equals(keyInfo.getEncoded(), privatekeyimpl.keyInfo.getEncoded());
        } else
        {
            return false;
        }
    }

    public final String getAlgorithm()
    {
        // The parameter set's own name, upper-cased, becomes the algorithm string.
        return Strings.toUpperCase(keyInfo.getParameters().getName());
    }

    public final byte[] getEncoded()
    {
        byte abyte0[];
        try
        {
            // Encodes the full PKCS#8 structure, not the raw key bytes that equals and hashCode
            // compare.
            abyte0 = PrivateKeyInfoFactory.createPrivateKeyInfo(keyInfo, encodingParams).getEncoded();
        }
        catch(IOException ioexception)
        {
            // An encoding failure returns null instead of throwing, so callers must check the
            // result.
            return null;
        }
        return abyte0;
    }

    public final String getFormat()
    {
        return "PKCS#8";
    }

    public final int hashCode()
    {
        return org.bouncycastle.util.Arrays.hashCode(keyInfo.getEncoded());
    }
}
