#!/usr/bin/env bash
# Run by libs/pom.xml in libs/target: unpacks each AAR, puts its classes.jar and libs/*.jar into classes/,
# and makes a copy of its res/ that Debian's aapt (v1) reads.
set -euo pipefail
mkdir -p classes aar
for f in aar-files/*.aar; do
  d=aar/$(basename "$f" .aar)
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d classes -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 wants <item type="id"> for ids and knows no framework attribute newer than API 29.
    cp -r "$d/res" "$d/res-aapt"
    find "$d/res-aapt" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' \
      -e 's#<id name="([^"]*)">[^<]*</id>#<item name="\1" type="id"/>#g' \
      -e '/<attr name="android:lStar"/d' {} +
  fi
done
touch classes
