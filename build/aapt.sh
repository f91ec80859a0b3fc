#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks each AAR of the class
# path, puts its classes into target/classes and its res/ before aapt, then makes R and
# target/resources.ap_ with Debian's aapt (v1). Arguments: the AARs (colon-separated), target/.
set -euo pipefail
# aapt warns of each use of lStar past the API 29 framework's table: harmless.
exec 2> >(grep -vE "is beyond type entryCount|entry count inconsistent" >&2)
aars=$1 target=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aars" "$target/generated-sources/aapt" "$target/lstar/res/values"
resources=() packages=()
IFS=: read -ra files <<< "$aars"
for aar in "${files[@]}"; do
  dir="$target/aars/$(basename "$aar" .aar)"
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then (cd "$target/classes" && jar xf "$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then
    # aapt v1 does not know aapt2's <id name="x"/>.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    resources+=(-S "$dir/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
# The API 29 framework lacks android:lStar (API 31), which androidx.core uses: a tiny resource apk
# of package "android" declares it under its real id.
echo '<manifest package="android"/>' > "$target/lstar/AndroidManifest.xml"
cat > "$target/lstar/res/values/lstar.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$target/lstar/AndroidManifest.xml" -S "$target/lstar/res" -I "$framework" -F "$target/lstar.apk"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" -I "$target/lstar.apk" \
  -S src/main/res "${resources[@]}" --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
  -J "$target/generated-sources/aapt" -F "$target/resources.ap_"
