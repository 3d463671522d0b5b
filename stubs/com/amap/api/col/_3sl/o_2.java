// Stand-in for the obfuscated listener of the engine's positioning (PDR) core, which is native and
// not part of the app. Compile-only.
package com.amap.api.col._3sl;

public interface o_2 {
}
