package emoji;

// Stand-in for Compose ui-text's PlatformFontLoader, reached only by library bodies of merged
// classes; compile-only.
public interface LoaderRef {
}
