#!/usr/bin/env bash
# Build step (run by the pom): unpacks the AARs named in $1 (a class path), puts their classes in
# target/classes, and makes R and target/resources.ap_ with aapt from src/main/res and the AARs' res.
set -e
rm -rf target/aar target/gen && mkdir -p target/aar target/gen target/classes
res=(-S src/main/res) packages=()
IFS=: read -ra aars <<< "$1"
for aar in "${aars[@]}"; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes -x 'META-INF/*'
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 reads neither <id name=…/> nor a format on an android: attr.
    find "$dir/res" -name '*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/; s/<attr format="[^"]*" name="android:/<attr name="android:/' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$extra" -J target/gen -F target/resources.ap_
