#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the classes of the AARs on the class path,
# makes R.java and the resource package with Debian's aapt, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")"
T="${1:-target}"
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools" "$T/aar-tmp"
for a in "$T"/aars/*.aar; do
  unzip -p "$a" classes.jar > "$T/aar-tmp/classes.jar"
  unzip -q -o "$T/aar-tmp/classes.jar" -d "$T/classes"
done
aapt package -f -m \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.jalletia.wdsj
EOT
