#!/bin/bash
# Unpacks each AAR: classes.jar and libs/*.jar into the classes folder; res/ and the
# manifest into RES_DIR/<name>/ for aapt, with the rewrites Debian's aapt (v1) needs.
set -e
AARS=$1; CLASSES=$2; RES=$3
rm -rf "$RES"; mkdir -p "$CLASSES" "$RES"
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  tmp=$(mktemp -d)
  unzip -q -o "$aar" -d "$tmp"
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$CLASSES" -x 'META-INF/*' 2>/dev/null || true
  done
  mkdir -p "$RES/$name"
  cp "$tmp/AndroidManifest.xml" "$RES/$name/"
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    cp -r "$tmp/res" "$RES/$name/res"
    find "$RES/$name/res" -name '*.xml' -path '*values*' -exec \
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$RES/$name/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  rm -rf "$tmp"
done
