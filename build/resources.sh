#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes in the output folder,
# has Debian's aapt 1 build src/main/res with the AARs' res/ into R classes and a resource package,
# and writes the test_config.properties through which Robolectric finds that package.
# Arguments: the build folder, the framework-res.apk to link against.
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar

# Each AAR (listed by Maven in aars.txt) unpacked once, and its classes put in the output folder.
if [ ! -f "$aars/.done" ] || [ "$target/aars.txt" -nt "$aars/.done" ]; then
  rm -rf "$aars"
  mkdir -p "$aars" "$target/classes"
  { tr ':' '\n' < "$target/aars.txt"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    dir=$aars/$(basename "$aar" .aar)
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
    done
  done
  touch "$aars/.done"
fi

# A copy of each AAR's res/, rewritten where aapt 1 refuses it.
res=$target/aar-res
rm -rf "$res"
mkdir -p "$res"
args=()
packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  cp -r "$dir/res" "$res/$name"
  find "$res/$name" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$res/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  args+=(-S "$res/$name")
done

gen=$target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}"):com.fz.sdk:com.quarivik.base:com.quarivik.core.redpacket
aapt package -f -m --auto-add-overlay --custom-package com.quarivik.h5 \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" "${assets[@]}" -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.quarivik.h5
EOF
