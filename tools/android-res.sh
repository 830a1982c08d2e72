#!/bin/bash
# Run by exec-maven-plugin in generate-sources (see pom.xml). Does what AGP would do for a unit-test build:
#  1. puts the classes of every unpacked AAR (classes.jar and libs/*.jar) into target/classes,
#     so they are on the compile and the test class path;
#  2. runs aapt: R.java for the app package and for every AAR package (--extra-packages),
#     and the compiled resources apk that Robolectric's binary resource mode loads;
#  3. collects assets (app + AARs) into target/merged-assets.
# args: basedir targetdir aar-files-dir framework-res.apk
set -euo pipefail
base=$1; target=$2; aarfiles=$3; fw=$4
aars=$target/aars
gen=$target/generated-sources/r
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$gen" "$target/merged-assets" "$aars"; mkdir -p "$gen" "$target/classes" "$target/merged-assets" "$aars"

# unpack each AAR (a zip) into target/aars/<file name>/
for f in "$aarfiles"/*.aar; do
  [ -f "$f" ] || continue
  d="$aars/$(basename "$f" .aar)"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
done

res_args=(-S "$base/src/main/res")
pkgs=()
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/merged-assets/"
for d in "$aars"/*/; do
  d=${d%/}
  # classes: extract with the JDK's jar tool (no unzip needed), skipping META-INF
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$target/classes" && jar xf "$j" && rm -rf META-INF)
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$target/merged-assets/"
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$fw" --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"
echo "aapt: $(find "$gen" -name R.java | wc -l) R.java files, $(( ${#res_args[@]} / 2 )) res dirs -> $target/resources.ap_"
