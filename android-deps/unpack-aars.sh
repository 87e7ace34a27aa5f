#!/usr/bin/env bash
# Makes the AAR dependencies usable by Maven: their classes go to target/classes (SmartRefreshLayout's remapped
# from android.support to androidx), their resources stay under target/aars/<name>/res for aapt, and
# target/aapt-packages.txt lists the packages whose R the app's aapt run must also write.
set -euo pipefail
target="$1"
here="$(cd "$(dirname "$0")" && pwd)"

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

stamp="$target/aars/.done"
if [ -f "$stamp" ] && [ "$stamp" -nt "$here/pom.xml" ] && [ "$stamp" -nt "$0" ]; then exit 0; fi
rm -rf "$target/aars" "$target/remap-in"
mkdir -p "$target/aars" "$target/classes" "$target/remap-in"
: > "$target/aapt-packages.txt"

for aar in "$target"/aar-files/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$target/aars/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  dest="$target/classes"
  case "$name" in io.github.scwang90.*) dest="$target/remap-in" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' \( -path '*/layout*' -o -path '*/xml*' \) -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/aapt-packages.txt"
  else
    rm -rf "$dir/res"
  fi
done

cp="$target/tools/asm-9.7.1.jar:$target/tools/asm-commons-9.7.1.jar:$target/tools/asm-tree-9.7.1.jar"
java -cp "$cp" "$here/Remap.java" "$target/remap-in" "$target/classes"
rm -f "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA
touch "$stamp"
