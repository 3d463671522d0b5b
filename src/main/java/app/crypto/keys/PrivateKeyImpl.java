package app.crypto.keys;

import J8.w_2;

import N9.d_2;
import N9.h_2;

import c0.o_2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyImpl implements PrivateKey, Key
{

    public transient w_2 encodingParams;
    public transient h9.b_2 keyInfo;

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(obj instanceof PrivateKeyImpl)
        {
            PrivateKeyImpl privatekeyimpl = (PrivateKeyImpl)obj;
            // Equality compares only the bytes that d_2.c derives from keyInfo.c. The algorithm
            // and encodingParams do not take part.
            return Arrays.equals(d_2.c(keyInfo.c), d_2.c(((h9.b_2) (privatekeyimpl.keyInfo)).c));
        } else
        {
            return false;
        }
    }

    public final String getAlgorithm()
    {
        return h_2.c(((h9.a_2) keyInfo.b).a);
    }

    public final byte[] getEncoded()
    {
        byte abyte0[];
        try
        {
            // An IOException while encoding makes this return null instead of throwing.
            abyte0 = o_2.j(keyInfo, encodingParams).getEncoded();
        }
        catch(IOException ioexception)
        {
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
        // Hashes the same bytes that equals compares, so equal keys always hash alike.
        return d_2.i(d_2.c(keyInfo.c));
    }
}
