#!/bin/bash
# Unpacks the AAR dependencies, merges their classes into the build output and makes R and the
# resource table with Debian's aapt, for the app and every AAR package, with the app's assets.
set -e
T=$1
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=()
for aar in "$T"/aar/*.aar; do
  d="${aar%.aar}"
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null
  [ -d "$d/res" ] && RES+=(-S "$d/res")
done
for aar in "$T"/aar-test/*.aar; do
  if [ ! -f "$T/aar/$(basename "$aar")" ]; then
    unzip -p "$aar" classes.jar > "$T/test.jar"; unzip -qo "$T/test.jar" -d "$T/test-classes"
  fi
done
PKGS=$(for m in "$T"/aar/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m"; done | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -A src/main/assets "${RES[@]}" --extra-packages "$PKGS" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.alpha.gather.business
P
