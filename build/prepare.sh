#!/usr/bin/env bash
# Runs in generate-sources: copies the sources that are in the build, puts the AARs' classes on the
# class path and makes the R classes and the resource APK with Debian's aapt.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target="$root/target"
src="$root/src/main/java"
inc="$target/included-sources"

# 1. src/main/java less each path (file or folder) that build/excluded.txt lists.
rm -rf "$inc"; mkdir -p "$inc"
excluded=$(grep -v '^\s*\(#\|$\)' "$root/build/excluded.txt" | sed 's/\s*#.*//; s/\s*$//' || true)
(cd "$src" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) |
while read -r f; do
  skip=
  while read -r e; do
    [ -n "$e" ] || continue
    case "$f" in "$e"|"$e"/*) skip=1; break ;; esac
  done <<< "$excluded"
  [ -n "$skip" ] || { mkdir -p "$inc/$(dirname "$f")"; cp "$src/$f" "$inc/$f"; }
done

# 2. The AARs that maven-dependency-plugin copied, unpacked.
for scope in main all; do
  for f in "$target/aar-files/$scope"/*.aar; do
    d="$target/aars/$scope/$(basename "$f" .aar)"
    [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
  done
done

# Classes of the AARs: main ones into target/classes, test-only ones into target/test-classes.
mkdir -p "$target/classes" "$target/test-classes"
for aar in "$target"/aars/all/*/; do
  name=$(basename "$aar")
  if [ -d "$target/aars/main/$name" ]; then out="$target/classes"; else out="$target/test-classes"; fi
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
done

# 3. Resources: aapt (Android 10's) can't read two things today's AARs hold; rewrite them in copies.
res="$target/aar-res"; rm -rf "$res"; mkdir -p "$res"
args=(); packages=()
for aar in "$target"/aars/all/*/; do
  name=$(basename "$aar")
  [ -f "$aar/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$aar/res" ]; then
    cp -r "$aar/res" "$res/$name"
    find "$res/$name" -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr name="android:lStar"\s*/>||g' -e 's| android:lStar="[^"]*"||g' {} +
    args+=(-S "$res/$name")
  fi
done
gen="$target/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$root/src/main/res" "${args[@]}" --auto-add-overlay --extra-packages "$extra" \
  -F "$target/app-resources.apk"
