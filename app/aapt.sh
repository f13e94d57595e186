#!/usr/bin/env bash
# Run by app/pom.xml: one aapt (v1) call over the app's res and every library's res gives R.java for the
# app and each library package (the same ids) and the binary resources Robolectric loads; then writes the
# test_config.properties that Robolectric reads. Arguments: project root, libs' aar dir, framework apk, target.
set -euo pipefail
root=$1 aars=$2 fw=$3 out=$4
res=(-S "$root/src/main/res")
for d in "$aars"/*/; do
  if [ -s "$d/R.txt" ]; then sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; fi
done | sort -u > "$out/r-packages.txt"
for d in "$aars"/*/; do if [ -d "$d/res-aapt" ]; then res+=(-S "$d/res-aapt"); fi; done
mkdir -p "$out/generated-sources/r" "$out/generated-test-resources/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" -I "$fw" \
  "${res[@]}" -J "$out/generated-sources/r" --extra-packages "$(paste -sd: "$out/r-packages.txt")" \
  -F "$out/resources.ap_"
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.torrevia.datalink
PROPS
