#!/usr/bin/env bash
# Runs Debian's aapt over the app's manifest, res and assets plus every library's res: writes R for the app and
# each library package, the resources apk, and the config through which Robolectric finds both.
set -euo pipefail
target="$1"
deps="$2"
app="$(cd "$(dirname "$0")" && pwd)"
main="$app/src/main"
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
args=(-S "$main/res")
for res in "$deps"/aars/*/res; do args+=(-S "$res"); done
packages="com.wanban.shuanglian:$(paste -sd: "$deps/aapt-packages.txt")"
assets=()
if [ -d "$main/assets" ]; then assets=(-A "$main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.torteren.secondmoveliveproject
PROPS
