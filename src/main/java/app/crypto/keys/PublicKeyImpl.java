package app.crypto.keys;

import N9.d_2;
import N9.h_2;

import c1.e_2;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class PublicKeyImpl
    implements PublicKey, Key
{

    public transient h9.c_2 keyInfo;

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(obj instanceof PublicKeyImpl)
        {
            PublicKeyImpl publickeyimpl = (PublicKeyImpl)obj;
            // Equality compares only the bytes that d_2.c derives from keyInfo.c. The algorithm
            // identifier is not compared.
            return Arrays.equals(d_2.c(keyInfo.c), d_2.c(publickeyimpl.keyInfo.c));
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
            abyte0 = e_2.o(keyInfo).getEncoded();
        }
        catch(IOException ioexception)
        {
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
        // Hashes the same bytes that equals compares, so equal keys always hash alike.
        return d_2.i(d_2.c(keyInfo.c));
    }
}
