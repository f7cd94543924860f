#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks the AARs that target/aars holds, puts their
# classes on the class path (target/classes, and target/test-aar-classes for the test-only ones), and
# links src/main/res with each AAR's res/ through Debian's aapt into the R classes and the resource
# APK that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-$PWD/target}
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R packages that the code imports besides the manifest's own
CODE_PACKAGES="com.zenneto com.zenneto.lib com.zenneto.ocr com.zenneto.code_transform com.bravonor.adsdk com.qq.e com.speedup.library com.chad.library"

unpack() { # aar, folder for its classes
  local aar=$1 classes=$2 dir=$T/aar/$(basename "$1" .aar)
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir" "$classes"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*' >/dev/null 2>&1 || true
    done
    # aapt v1 takes no <id name=".."/> tag in values
    if [ -d "$dir/res" ]; then
      { grep -rlZ '<id ' "$dir/res" --include='*.xml' || true; } | xargs -0 -r sed -i -E 's#<id ([^>]*)/>#<item type="id" \1/>#g'
    fi
    touch "$dir/.done"
  fi
}

mkdir -p "$T/aar" "$GEN"
for aar in "$T"/aars/*.aar; do unpack "$aar" "$T/aar-classes"; done
mkdir -p "$T/classes" && cp -r "$T/aar-classes/." "$T/classes/"
for aar in "$T"/test-aars/*.aar; do unpack "$aar" "$T/test-aar-classes"; done

res_args=(-S src/main/res)
packages=""
for aar in "$T"/aars/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages $pkg"
done
extra=$(echo $packages $CODE_PACKAGES | tr ' ' '\n' | sort -u | grep -vx 'com.zenneto.app' | paste -sd:)

rm -rf "$GEN.new"; mkdir -p "$GEN.new"
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" -I "$FRAMEWORK" \
  -J "$GEN.new" -F "$T/resources.ap_" --extra-packages "$extra"
rm -rf "$GEN"; mv "$GEN.new" "$GEN"

mkdir -p "$T/test-config/com/android/tools"
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zenneto.app
PROPS
