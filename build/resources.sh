#!/usr/bin/env bash
# Build step run by Maven at generate-sources, after the AARs are copied to target/aars: unpacks
# each, puts each AAR's classes on the class path (target/classes) and links the app's res/ with every
# AAR's res/ through Debian's aapt, giving R for the app and each library package, and the
# resources.ap_ that Robolectric loads (named in test_config.properties).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
gen="$target/generated-sources/r"
mkdir -p "$target/classes" "$gen" "$target/test-classes/com/android/tools"
res_args=()
packages=()
for file in "$target"/aars/*.aar; do
  aar="${file%.aar}"
  if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then
    rm -rf "$aar"
    unzip -qo "$file" -d "$aar"
  fi
  if [ -f "$aar/classes.jar" ]; then
    unzip -qo "$aar/classes.jar" -d "$target/classes"
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # Two texts that Debian's aapt refuses: an attr of a newer framework, and the short id form.
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res_args+=(-S "$aar/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    # androidx.cardview.R is part of the app's own sources.
    if [ "$package" != androidx.cardview ]; then
      packages+=("$package")
    fi
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.valsavio.vpn
PROPS
