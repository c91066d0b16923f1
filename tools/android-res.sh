#!/usr/bin/env bash
# Resource and class-path step of the Maven build (generate-sources):
# unpacks every AAR that copy-dependencies brought, puts its classes on the class path
# (target/classes, or target/test-classes for test AARs), merges src/main/res with the AARs' res/
# through Debian's aapt (v1, framework API 29), writes R for the app and every library package
# that has resources, and packages target/app.ap_ for Robolectric.
set -euo pipefail
base=$1
app_package=$2
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aars" "$target/merged-assets"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aars" "$target/merged-assets"

res_dirs=()
packages=()
for scope in main test; do
  dir=$target/aar-files/$scope
  [ -d "$dir" ] || continue
  classes=$target/classes
  [ "$scope" = test ] && classes=$target/test-classes
  for aar in $(find "$dir" -name '*.aar' | sort); do
    name=$(basename "$aar" .aar)
    out=$target/aars/$name
    unzip -q -o "$aar" -d "$out"
    [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
    if [ -d "$out/libs" ]; then
      for jar in "$out"/libs/*.jar; do unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true; done
    fi
    [ "$scope" = test ] && continue
    if [ -d "$out/res" ]; then
      # aapt v1 knows neither the <id name=".."/> shorthand nor the API 31 attribute android:lStar,
      # refuses a format on a framework attribute, and an @id that a layout declares further down.
      find "$out/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"[[:space:]]*\/>/d' \
        -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g'
      find "$out/res" -name '*.xml' -path '*layout*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
      res_dirs+=("-S" "$out/res")
    fi
    if [ -d "$out/res" ] || [ -s "$out/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)
      [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && packages+=("$pkg")
    fi
    [ -d "$out/assets" ] && cp -r "$out/assets/." "$target/merged-assets/"
  done
done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/merged-assets/"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_dirs[@]}" \
  -A "$target/merged-assets" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/app.ap_"

# ColorStateListInflaterCompat (core 1.7+) reads R.styleable.ColorStateListItem_android_lStar, whose
# attribute was dropped above: alias it to app:lStar, which is what the code reads below API 31.
find "$target/generated-sources/r" -name R.java -print0 | xargs -0 grep -l 'ColorStateListItem_lStar' | while read -r r; do
  idx=$(sed -n 's/.*int ColorStateListItem_lStar *= *\([0-9]*\);.*/\1/p' "$r")
  sed -i "s/\(public static final int ColorStateListItem_lStar *=.*\)/\1\n    public static final int ColorStateListItem_android_lStar = $idx;/" "$r"
done
echo "[android-res] aapt: $(( ${#res_dirs[@]} / 2 + 1 )) res dirs, R for $app_package + ${#packages[@]} library packages"
