#!/bin/bash
# Builds R for the app package and every library package, and the resource table
# Robolectric loads, with Debian's aapt against the API 29 framework resources.
set -e
MAIN=$1; LIBRES=$2; TARGET=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
OUT=$TARGET/generated-sources/aapt
CFG=$TARGET/generated-test-resources/aapt/com/android/tools
mkdir -p "$OUT" "$CFG"
args=(); pkgs=()
for d in "$LIBRES"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MAIN/AndroidManifest.xml" -I "$FRAMEWORK" \
  -J "$OUT" -F "$TARGET/resources.ap_" -S "$MAIN/res" "${args[@]}" --extra-packages "$extra"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MAIN/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=com.milevik.allvideodownloader
PROPS
