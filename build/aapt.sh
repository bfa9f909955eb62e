#!/usr/bin/env bash
# Unpacks each AAR that Maven copied (classes.jar, res, manifest), then links src/main/res with the resources of the unpacked AARs (Debian's aapt), writes R for the app,
# for kcmlib, for messaging_ui and for every AAR package with resources, the resource package,
# and the test_config.properties through which Robolectric finds the manifest, resources and assets.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
out=target
fw=/usr/share/android-framework-res/framework-res.apk
for f in "$out"/aar-files/*.aar; do
  d="$out/aar/$(basename "$f" .aar)"
  if [ ! -f "$d/AndroidManifest.xml" ] || [ "$f" -nt "$d/AndroidManifest.xml" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" 'classes.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    touch "$d/AndroidManifest.xml"
  fi
done
res=(-S src/main/res)
pkgs=(com.zenrolix.urbanactive.kcmlib com.evdedex.infra.messaging_ui)
for d in "$out"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$fw" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
rm -f "$out/generated-sources/r/com/zenrolix/urbanactive/cityone/Manifest.java"  # the tree holds it
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$out/resources.ap_
android_custom_package=com.zenrolix.urbanactive.cityone
PROPS
