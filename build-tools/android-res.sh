#!/usr/bin/env bash
# Compiles the app's and the AARs' resources with Debian's aapt2 (package aapt) against Debian's
# framework-res.apk, writes R.java for the app and every library package, the resource apk, and
# Robolectric's test_config.properties / robolectric-deps.properties; unzips the AARs' classes.
# Run by exec-maven-plugin in generate-sources:  android-res.sh <basedir> <build-dir>
# Inputs from maven-dependency-plugin (initialize): aar-main.txt, aar-all.txt, android-all.txt.
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
BUILD=$(mkdir -p "$2" && cd "$2" && pwd)
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
AAR_DIR=$BUILD/aar
FLAT=$BUILD/aapt2-flat
GEN=$BUILD/generated-sources/aapt
APK=$BUILD/resources.ap_
ANDROID_ALL=$(tr ':' '\n' < "$BUILD/android-all.txt" | grep android-all | head -1)
[ -f "$ANDROID_ALL" ] || { echo "android-res.sh: android-all jar not found" >&2; exit 1; }

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t ALL_AARS < <(read_list "$BUILD/aar-all.txt")
mapfile -t MAIN_AARS < <(read_list "$BUILD/aar-main.txt")
is_main() { local a; for a in "${MAIN_AARS[@]}"; do [ "$a" = "$1" ] && return 0; done; return 1; }

rm -rf "$AAR_DIR" "$GEN" "$FLAT"
mkdir -p "$AAR_DIR" "$GEN" "$FLAT" "$BUILD/classes" "$BUILD/test-classes/com/android/tools"

OVERLAYS=()   # aapt2 -R: the LAST conflicting resource wins, so list libraries lowest priority first
PACKAGES=()
for aar in "${ALL_AARS[@]}"; do
  name=$(basename "$aar" .aar)
  group=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
  dir=$AAR_DIR/$group.$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if is_main "$aar"; then dest=$BUILD/classes; else dest=$BUILD/test-classes; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  is_main "$aar" || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    "$AAPT2" compile --dir "$dir/res" -o "$FLAT/$group.$name.zip"
    OVERLAYS=(-R "$FLAT/$group.$name.zip" "${OVERLAYS[@]}")   # Maven order reversed
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PACKAGES+=("$pkg")
  fi
done
"$AAPT2" compile --dir "$APP_RES" -o "$FLAT/app.zip"

EXTRA=()
if [ ${#PACKAGES[@]} -gt 0 ]; then
  EXTRA=(--extra-packages "$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd:)")
fi
rm -f "$APK"
"$AAPT2" link -o "$APK" -I /usr/share/android-framework-res/framework-res.apk --manifest "$MANIFEST" \
  --java "$GEN" --non-final-ids --auto-add-overlay --output-text-symbols "$BUILD/R.txt" \
  "${EXTRA[@]}" "${OVERLAYS[@]}" -R "$FLAT/app.zip"

cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$MANIFEST
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
PROPS
# android-all for Robolectric from Maven's copy (no download, no guessing of the local repo)
v=$(basename "$(dirname "$ANDROID_ALL")")
printf 'org.robolectric\\:android-all\\:%s=%s\n' "$v" "$ANDROID_ALL" > "$BUILD/test-classes/robolectric-deps.properties"
echo "android-res.sh: ${#ALL_AARS[@]} AARs, $(( ${#OVERLAYS[@]} / 2 )) with resources, R for ${#PACKAGES[@]} library packages -> $APK"
