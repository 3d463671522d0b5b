/*
 * Wraps Bouncy Castle HQC public key parameters as a java.security.PublicKey whose getEncoded
 * yields an X.509 SubjectPublicKeyInfo. equals and hashCode both work on keyInfo's raw encoding
 * rather than that wrapped form, so they stay consistent with each other. keyInfo must be set
 * before any method other than getFormat is called.
 */
package app.crypto.keys;

import org.bouncycastle.pqc.crypto.hqc.HQCPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.util.Strings;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class PublicKeyImpl
    implements PublicKey, Key
{

    /**
     * Transient, so default Java serialization does not write the key; every method but getFormat
     * dereferences it.
     */
    public transient HQCPublicKeyParameters keyInfo;

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(obj instanceof PublicKeyImpl)
        {
            PublicKeyImpl publickeyimpl = (PublicKeyImpl)obj;
            // Equality compares only the encoded key bytes of keyInfo. The algorithm
            // identifier is not compared.
            return Arrays.equals(keyInfo.getEncoded(), publickeyimpl.keyInfo.getEncoded());
        } else
        {
            return false;
        }
    }

    public final String getAlgorithm()
    {
        // The algorithm string is the parameter set's name in upper case.
        return Strings.toUpperCase(keyInfo.getParameters().getName());
    }

    public final byte[] getEncoded()
    {
        byte abyte0[];
        try
        {
            // Wraps the key in a SubjectPublicKeyInfo, which is why getFormat reports X.509.
            abyte0 = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(keyInfo).getEncoded();
        }
        catch(IOException ioexception)
        {
            // Encoding failure yields null rather than an exception.
            return null;
        }
        return abyte0;
    }

    public final String getFormat()
    {
        return "X.509";
    }

    public final int hashCode()
    {
        return org.bouncycastle.util.Arrays.hashCode(keyInfo.getEncoded());
    }
}
