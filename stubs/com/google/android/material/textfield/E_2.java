package com.google.android.material.textfield;

// Stand-in for an unidentified obfuscated library interface that a merged class lists among its
// supertypes; no body calls a member of it. Compile-only.
public interface E_2 {
}
